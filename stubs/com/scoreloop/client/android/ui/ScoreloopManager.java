/* Stand-in for the Scoreloop SDK's manager: there is no server here, so a submitted score is kept
 * in this process and the observer is told so with status 2 (kept locally). */
package com.scoreloop.client.android.ui;

import java.util.ArrayList;
import java.util.List;

public class ScoreloopManager
{
	final List<Double> scores = new ArrayList<Double>();
	private OnScoreSubmitObserver observer;

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer)
	{
		this.observer = observer;
	}

	public void onGamePlayEnded(Double score, Integer mode)
	{
		scores.add(score);
		observer.onScoreSubmit(2, null);
	}
}
