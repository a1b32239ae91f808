/*
 * Drives ScoreDialog through its buttons under Robolectric. The score passed in the Intent is
 * shown. Submit turns a numeric score into a kept score and opens the result screen. View opens
 * the leaderboard, and Cancel finishes the dialog. Each test opens a fresh dialog with Start.open
 * and reads the activities it starts from the dialog's shadow.
 */
package com.zenrara.fire.gametemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.lazzyafternoon.breakbricks.R;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ShowResultOverlayActivity;

@RunWith(RobolectricTestRunner.class)
public class ScoreDialogTest
{
	/** Clicks a button and returns what the dialog started then, or null. */
	private static Intent click(ScoreDialog dialog, int button)
	{
		dialog.findViewById(button).performClick();
		// getNextStartedActivity removes the intent it returns, so a later call gives null unless
		// another activity was started since.
		return shadowOf(dialog).getNextStartedActivity();
	}

	private static String shown(Intent intent, Class<? extends Activity> type) throws Exception
	{
		// Confirms the intent targets the expected activity before launching it to read the text
		// it shows.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Start.shown(intent);
	}

	@Test
	public void showsTheScoreWithTheCursorHidden()
	{
		EditText field = Start.open("1234").findViewById(R.id.TextScore);
		assertEquals("1234", field.getText().toString());
		assertFalse(field.isCursorVisible());
	}

	@Test
	public void submitShowsProgressThenTheResult() throws Exception
	{
		Intent result = click(Start.open("1234"), R.id.btSubmit);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		// By the time the click returns, the progress dialog has been opened and already
		// dismissed.
		assertFalse(progress.isShowing());
		// The text "1234" is parsed as a number, so the result screen shows it as 1234.0.
		assertEquals("1234.0", shown(result, ShowResultOverlayActivity.class));
	}

	@Test
	public void aScoreThatIsNotANumberIsNotSubmitted()
	{
		// A score that does not parse starts no activity and opens no progress dialog.
		assertNull(click(Start.open("abc"), R.id.btSubmit));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void leaderboardAfterALocalSubmitOpensTheLocalBoard() throws Exception
	{
		ScoreDialog dialog = Start.open("1234");
		click(dialog, R.id.btSubmit);
		Intent board = click(dialog, R.id.btView);
		// After the submit, View passes leaderboard 3, and the board it opens lists the kept
		// score.
		assertEquals(3, board.getIntExtra("leaderboard", 0));
		assertEquals("1234.0", shown(board, LeaderboardsScreenActivity.class));
	}

	@Test
	public void anotherStatusClearsTheLocalBoard()
	{
		ScoreDialog dialog = Start.open("1234");
		click(dialog, R.id.btSubmit);
		// A later status of 1 must drop the leaderboard choice. Whatever it starts is discarded,
		// so the next read sees only View's intent.
		dialog.onScoreSubmit(1, null);
		shadowOf(dialog).getNextStartedActivity();
		assertFalse(click(dialog, R.id.btView).hasExtra("leaderboard"));
	}

	@Test
	public void closeFinishesTheDialog()
	{
		ScoreDialog dialog = Start.open("1234");
		click(dialog, R.id.btCancel);
		// Cancel starts nothing; it only finishes the activity.
		assertTrue(dialog.isFinishing());
	}
}
