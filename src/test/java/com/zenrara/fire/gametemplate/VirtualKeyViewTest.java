/*
 * Checks VirtualKeyView's press cycle. A test sets the touch point and click flag as a game would,
 * calls updateView, and records each keyCode and action pair sent through the KeyCallback.
 * Character keys and the direction pad are covered, with text colour and background resource
 * showing the pressed state. Label and icon setters are also checked.
 */
package com.zenrara.fire.gametemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lazzyafternoon.breakbricks.R;

@RunWith(RobolectricTestRunner.class)
public class VirtualKeyViewTest
{
	/**
	 * Holds the events of one updateView call as "code,action " pairs; it is cleared before each
	 * call, so each result holds only that call's output.
	 */
	private final StringBuilder events = new StringBuilder();

	private VirtualKeyView key(int type, String label, int code)
	{
		return new VirtualKeyView(RuntimeEnvironment.getApplication(), new VirtualKeyBoard.KeyCallback()
		{
			public void onKeyEvent(int keyCode, int action)
			{
				events.append(keyCode).append(',').append(action).append(' ');
			}
		}, type, label, code);
	}

	/** A press as a game sends it, at a point in the parent's coordinates; returns what it sent. */
	private String press(VirtualKeyView key, float x, float y)
	{
		key.touchpart_x = x;
		key.touchpart_y = y;
		// The flag marks a press for the next updateView; an updateView call without a fresh flag
		// counts as a release.
		key.setClick(true);
		return updateView(key);
	}

	private String updateView(VirtualKeyView key)
	{
		events.setLength(0);
		key.updateView();
		return events.toString();
	}

	private static int background(VirtualKeyView key)
	{
		// Reads back the drawable resource id the current background was created from.
		return shadowOf(key.getBackground()).getCreatedFromResId();
	}

	@Test
	public void characterKeyPressesAndReleases()
	{
		VirtualKeyView key = key(VirtualKeyView.KEY_CHAR, "A", 29);
		TextView label = (TextView) key.getChildAt(0);
		assertEquals(Color.BLACK, label.getCurrentTextColor());
		assertEquals(R.drawable.btn, background(key));

		// A press sends action 16 then 18 for the same code, turns the label red and sets the
		// btnpress background.
		assertEquals("29,16 29,18 ", press(key, 0, 0));
		assertEquals(Color.RED, label.getCurrentTextColor());
		assertEquals(R.drawable.btnpress, background(key));

		// The next update without a press sends 17 and restores black text and btn.
		assertEquals("29,17 ", updateView(key));
		assertEquals(Color.BLACK, label.getCurrentTextColor());
		assertEquals(R.drawable.btn, background(key));
	}

	@Test
	public void directionPadSendsTheZoneThatIsTouched()
	{
		VirtualKeyView pad = key(VirtualKeyView.KEY_DIRECTIONS, "", -1);
		// Laid out at 200 by 160 and given focus, the pad sizes its zones at a quarter of each
		// side: 200/4 = 50 and 160/4 = 40.
		pad.layout(0, 0, 200, 160);
		pad.onWindowFocusChanged(true);
		assertEquals(50, pad.w);
		assertEquals(40, pad.h);

		// (100,20) sits in the middle column within the top 40 px, giving code 14. Bottom, left
		// and right points give 15, 1 and 2, each with its own background.
		assertEquals("14,16 14,18 ", press(pad, 100, 20));
		assertEquals(R.drawable.pad_up, background(pad));
		assertEquals("15,16 15,18 ", press(pad, 100, 140));
		assertEquals(R.drawable.pad_down, background(pad));
		assertEquals("1,16 1,18 ", press(pad, 20, 80));
		assertEquals(R.drawable.pad_left, background(pad));
		assertEquals("2,16 2,18 ", press(pad, 180, 80));
		assertEquals(R.drawable.pad_right, background(pad));

		// (50,20) and the centre (100,80) send nothing. The release afterwards sends 17 for code
		// 2, the last direction sent.
		assertEquals("", press(pad, 50, 20));
		assertEquals("", press(pad, 100, 80));
		assertEquals("2,17 ", updateView(pad));
		assertEquals(R.drawable.pad, background(pad));
	}

	@Test
	public void labelAndIconAreShown()
	{
		VirtualKeyView key = key(VirtualKeyView.KEY_CHAR, "A", 29);
		// setText replaces the label in child 0; setIcon puts the very same drawable object into
		// the ImageView at child 1.
		key.setText("B");
		assertEquals("B", ((TextView) key.getChildAt(0)).getText().toString());
		ColorDrawable icon = new ColorDrawable(Color.BLUE);
		key.setIcon(icon);
		assertSame(icon, ((ImageView) key.getChildAt(1)).getDrawable());
	}
}
