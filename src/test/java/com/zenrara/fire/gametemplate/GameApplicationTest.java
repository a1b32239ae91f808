/*
 * Checks under Robolectric that the application the runner creates is a GameApplication, that a
 * score manager exists once it has started, and that terminating the application clears it.
 */
package com.zenrara.fire.gametemplate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest
{
	@Test
	public void startsTheScoreManagerAndDropsItOnTerminate()
	{
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof GameApplication);
		assertNotNull(ScoreloopManagerSingleton.get());
		app.onTerminate();
		// After onTerminate, get() must return null, not the old manager.
		assertNull(ScoreloopManagerSingleton.get());
	}
}
