/*
 * Draws an on-screen key as a FrameLayout with a centered label and icon, either a directional pad
 * or a character button. The click flag and the touch coordinates can be set from outside, and
 * updateView reads them to report press or release events through the VirtualKeyBoard.KeyCallback.
 * For a pad, the edges and the quarter sizes w and h cached in onWindowFocusChanged split the view
 * into up, down, left and right bands. The pressed direction is kept in dir so the matching
 * release can be sent later.
 */
package com.zenrara.fire.gametemplate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lazzyafternoon.breakbricks.R;

public class VirtualKeyView extends FrameLayout
{

	static final String TAG = "VirtualKeyView";
	public static final int KEY_DIRECTIONS = 1;
	public static final int KEY_CHAR = 2;
	public static final int DIR_UP = 1;
	public static final int DIR_DOWN = 2;
	public static final int DIR_LEFT = 3;
	public static final int DIR_RIGHT = 4;
	private boolean isClick = false;
	public int w, h;
	public int point_Id = -1;
	/**
	 * Compared against getLeft/getTop, which are in the parent's coordinates, so the touch point
	 * must be given in the same coordinates.
	 */
	public float touchpart_x;
	public float touchpart_y;
	public int mKeyCode = -1;
	/**
	 * Last pad direction pressed. It is 0 until the first press and is not reset on release, so a
	 * press that hits no band leaves the previous direction here.
	 */
	public int dir = 0;
	private ImageView mIcon;
	private String mKeyValue;
	private int mKeyType;
	private int mKeyPointX;
	private int mKeyPointY;
	private VirtualKeyBoard.KeyCallback mKeyCB;
	private TextView mText;

	public int top, bottom, left, right;

	public VirtualKeyView(Context context, VirtualKeyBoard.KeyCallback mCB, int key_type,
			String key_value, int key_code)
	{
		super(context);
		mKeyCB = mCB;
		mKeyType = key_type;
		mKeyValue = key_value;
		mKeyCode = key_code;

		mText = new TextView(context);
		mText.setText(mKeyValue);
		mText.setTextSize(28);
		mText.setTextColor(Color.BLACK);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		addView(mText, params);
		mIcon = new ImageView(context);
		addView(mIcon, params);

		if (mKeyType == KEY_DIRECTIONS)
		{
			this.setBackgroundResource(R.drawable.pad);
		} 
		else if (mKeyType == KEY_CHAR)
		{
			this.setBackgroundResource(R.drawable.btn);
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);

		// These are quarters of the size. For example, a 200x200 pad gives w = h = 50, so the up
		// band is the middle 100 px across and the top 50 px down.
		w = getWidth()/4;
		h = getHeight()/4;
		// Cached here and not refreshed on layout. updateView uses these values, except for the up
		// band, which reads getTop() directly.
		top = getTop();
		bottom = getBottom();
		left = getLeft();
		right = getRight();
		
	}
	
	// Key codes 14/15/1/2 are up/down/left/right; actions 16 and 18 are sent on press, 17 on release
	public void updateView()
	{
		if (isClick)
		{

			if (mKeyType != KEY_DIRECTIONS)
			{

				mText.setTextColor(Color.RED);
				this.setBackgroundResource(R.drawable.btnpress);
				// A character key sends both press actions at once, with its own key code.
				mKeyCB.onKeyEvent(mKeyCode, 16);
				mKeyCB.onKeyEvent(mKeyCode, 18);
				

			} 
			
			else if (mKeyType == KEY_DIRECTIONS)
			{

				// The comparisons are strict, so corners, the center and exact boundary lines fall
				// in no band. Such touches send nothing and leave dir unchanged.
				if ((touchpart_x > left + w)  && (touchpart_x < right- w) 
						&& (touchpart_y > getTop()) && (touchpart_y < getTop()+h))
				{
					this.setBackgroundResource(R.drawable.pad_up);
					dir = DIR_UP;
					mKeyCB.onKeyEvent(14, 16);
					mKeyCB.onKeyEvent(14, 18);
					
				} else if ((touchpart_x > left + w )  && (touchpart_x < right - w ) 
						&& (touchpart_y > bottom - h) && (touchpart_y < bottom ))
				{
					this.setBackgroundResource(R.drawable.pad_down);
					dir = DIR_DOWN;
					mKeyCB.onKeyEvent(15, 16);
					mKeyCB.onKeyEvent(15, 18);
					
				} else if ((touchpart_x > left)  && (touchpart_x < left + w) 
						&& (touchpart_y > top + h) && (touchpart_y < bottom - h))
				{
					this.setBackgroundResource(R.drawable.pad_left);
					dir = DIR_LEFT;
					mKeyCB.onKeyEvent(1, 16);
					mKeyCB.onKeyEvent(1, 18);
					
				} else if ((touchpart_x >  right - w)  && (touchpart_x < right) 
						&& (touchpart_y > top + h) && (touchpart_y < bottom - h))
				{
					this.setBackgroundResource(R.drawable.pad_right);
					dir = DIR_RIGHT;
					mKeyCB.onKeyEvent(2, 16);
					mKeyCB.onKeyEvent(2, 18);
					
				}
			}

			// Reset so that the next updateView without a new setClick(true) takes the release
			// path.
			isClick = false;
		}
		else
		{

			// This path runs on every call while the key is not clicked, so repeated calls resend
			// the release event each time.
			if (mKeyType != KEY_DIRECTIONS)
			{

				mText.setTextColor(Color.BLACK);
				this.setBackgroundResource(R.drawable.btn);
				mKeyCB.onKeyEvent(mKeyCode, 17);
				
			} 
			else if (mKeyType == KEY_DIRECTIONS)
			{
				this.setBackgroundResource(R.drawable.pad);
				// The release is sent for whichever direction dir still holds, even if the last
				// press hit no band.
				if(dir == DIR_UP)
				{
					mKeyCB.onKeyEvent(14, 17);
				}
				else if(dir == DIR_DOWN)
				{
					mKeyCB.onKeyEvent(15, 17);
				}
				
				else if(dir == DIR_LEFT)
				{
					mKeyCB.onKeyEvent(1, 17);
				}

				else if(dir == DIR_RIGHT)
				{
					mKeyCB.onKeyEvent(2, 17);
				}
			}

		}
	}
	
	public int getKeyPointX()
	{
		return mKeyPointX;
	}

	public void setKeyPointX(int mKeyPointX)
	{
		this.mKeyPointX = mKeyPointX;
	}

	public int getKeyPointY()
	{
		return mKeyPointY;
	}

	public void setKeyPointY(int mKeyPointY)
	{
		this.mKeyPointY = mKeyPointY;
	}

	public int getmKeyType()
	{
		return mKeyType;
	}

	public void setKeyType(int mKeyType)
	{
		this.mKeyType = mKeyType;
	}

	public String getKeyValue()
	{
		return mKeyValue;
	}

	public void setKeyValue(String mKeyValue)
	{
		this.mKeyValue = mKeyValue;
	}

	public boolean isClick()
	{
		return isClick;
	}

	public void setClick(boolean isClick)
	{
		this.isClick = isClick;
	}

	public void setText(String words)
	{
		this.mText.setText(words);
	}

	public void setIcon(Drawable bullet)
	{
		this.mIcon.setImageDrawable(bullet);
	}
}
