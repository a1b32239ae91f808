/* Stand-in for the Scoreloop SDK's leaderboard: the scores kept in this process, highest first. */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeaderboardsScreenActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		List<Double> scores = new ArrayList<Double>(ScoreloopManagerSingleton.get().scores);
		Collections.sort(scores, Collections.reverseOrder());
		TextView text = new TextView(this);
		text.setText(TextUtils.join("\n", scores));
		setContentView(text);
	}
}
