/*
 * Initializes the Scoreloop manager singleton with the game secret when the application starts,
 * and destroys it when the application terminates.
 */
package com.zenrara.fire.gametemplate;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class GameApplication extends Application
{
	private static String secret = "YOUR_SCORELOOP_GAME_SECRET";
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		ScoreloopManagerSingleton.init(this, secret);
	}
	
	@Override
	public void onTerminate()
	{
		super.onTerminate();
		ScoreloopManagerSingleton.destroy();
	}
}
