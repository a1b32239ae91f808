package com.zenrara.fire.gametemplate;

/**
 * Holds the callback through which a VirtualKeyView sends its key events to the game.
 */
public class VirtualKeyBoard
{
	/**
	 * A VirtualKeyView reports each key change to the game through this one method.
	 */
	public interface KeyCallback
	{
		void onKeyEvent(int keyCode, int action);
	}
}
