/*
 * Shows a score passed in the launching Intent's "Score" extra and offers three buttons: submit it
 * to Scoreloop, view the leaderboards, or close. Submitting parses the text as a double, shows a
 * progress dialog the user cannot cancel, and reports the end of gameplay to the manager. The
 * manager then calls onScoreSubmit, which dismisses the progress, records whether the status was 2
 * and opens the result overlay. That flag makes the leaderboard button later pass leaderboard
 * extra 3. The activity registers itself as submit observer in onCreate and unregisters in
 * onDestroy.
 */
package com.zenrara.fire.gametemplate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lazzyafternoon.breakbricks.R;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.scoreloop.client.android.ui.ShowResultOverlayActivity;

public class ScoreDialog extends Activity implements OnScoreSubmitObserver
{
	private String				mScore;
	/**
	 * Set by onScoreSubmit and true only when the last submit status was 2.
	 */
	private boolean				bSubmitLocal		= false;
	
	private static final int	DIALOG_PROGRESS	= 12;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score);
		mScore = getIntent().getStringExtra("Score");
		
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
		
		// Display score on dialog
		EditText _textScore = (EditText) findViewById(R.id.TextScore);
		_textScore.setCursorVisible(false);
		_textScore.setText(mScore);

		// Submit the score
		Button _submitScore = (Button) findViewById(R.id.btSubmit);
		_submitScore.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				SubmitScore(mScore);
			}
		});
		
		// Open the leaderboard
		Button _viewLeaderboard = (Button) findViewById(R.id.btView);
		_viewLeaderboard.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent i = new Intent(ScoreDialog.this, LeaderboardsScreenActivity.class);
				if(bSubmitLocal)
					i.putExtra("leaderboard", 3);
				startActivity(i);				
			}
		});

		// Close the score dialog
		Button _close = (Button) findViewById(R.id.btCancel);
		_close.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
	}

	public void SubmitScore(String Score)
	{
		if (Score != "")
		{
			Double sc;
			try
			{
				// Text that is not a number, such as "abc", throws here and returns before the
				// progress dialog appears, so nothing is submitted.
				sc = Double.valueOf(Score);
			} 
			catch (NumberFormatException nfe)
			{
				return;
			}
			// onScoreSubmit dismisses this dialog, so it must be shown before the submit call.
			showDialog(DIALOG_PROGRESS);
			ScoreloopManagerSingleton.get().onGamePlayEnded(sc, null);
		}
	}

	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		switch (id)
		{
		case DIALOG_PROGRESS:
			ProgressDialog progress = new ProgressDialog(this);
			progress.setCancelable(false);
			progress.setMessage("progress");
			dialog = progress;
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clearing the observer keeps the manager from calling back into a destroyed activity.
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(null);
	}

	public void onScoreSubmit(int status, Exception error)
	{
		// Assumes the progress dialog was shown by SubmitScore before this callback.
		dismissDialog(DIALOG_PROGRESS);
		if(status == 2)
			bSubmitLocal = true;	// Will open the Local score
		else
			bSubmitLocal = false;
		Intent i = new Intent(this, ShowResultOverlayActivity.class);
		startActivity(i);
	}
}
