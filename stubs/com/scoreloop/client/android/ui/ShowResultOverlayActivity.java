/* Stand-in for the Scoreloop SDK's result overlay: shows the last score kept. */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

public class ShowResultOverlayActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		List<Double> scores = ScoreloopManagerSingleton.get().scores;
		TextView text = new TextView(this);
		if (!scores.isEmpty())
			text.setText(String.valueOf(scores.get(scores.size() - 1)));
		setContentView(text);
	}
}
