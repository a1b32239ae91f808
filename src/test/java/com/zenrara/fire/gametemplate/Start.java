package com.zenrara.fire.gametemplate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lazzyafternoon.breakbricks.R;

/**
 * The start: the host creates GameApplication, then this opens ScoreDialog with the score given
 * as -Dscore, prints what the dialog shows, and presses the buttons worded in -Dpress (comma
 * separated) in turn, printing what each opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		ScoreDialog dialog = open(System.getProperty("score", ""));
		int[] views = { R.id.TextScore, R.id.btSubmit, R.id.btView, R.id.btCancel };
		for (int id : views)
		{
			// The output starts with the score text, then the three button labels, one per line.
			System.out.println(((TextView) dialog.findViewById(id)).getText());
		}
		// An absent -Dpress splits into one empty word, so the loop still runs once.
		for (String word : System.getProperty("press", "").split(","))
		{
			for (int id : views)
			{
				TextView view = dialog.findViewById(id);
				// A word must equal a label exactly, case included, and every view with that text
				// is clicked.
				if (view.getText().toString().equals(word))
					view.performClick();
			}
			// Only one started activity is read per word; a second one started by the same press
			// stays queued for the next word.
			Intent next = shadowOf(dialog).getNextStartedActivity();
			if (next != null)
				System.out.println(next.toUri(0) + ": " + shown(next));
			else if (dialog.isFinishing())
				System.out.println("closed");
		}
	}

	/** Opens ScoreDialog as the game does, with the score in the Intent extra "Score". */
	static ScoreDialog open(String score)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDialog.class);
		// setup runs create, start and resume, so the dialog's views exist on return.
		return Robolectric.buildActivity(ScoreDialog.class, intent.putExtra("Score", score)).setup().get();
	}

	/** Opens the activity of an Intent as the host would and returns the text that it shows. */
	static String shown(Intent intent) throws Exception
	{
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// The target activity is built from the Intent so its onCreate runs; its first content
		// child must be a TextView.
		ViewGroup content = Robolectric.buildActivity(type, intent).setup().get().findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}
}
