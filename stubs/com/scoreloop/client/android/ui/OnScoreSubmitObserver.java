/* Stand-in for the Scoreloop SDK's observer of a score submission. */
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver
{
	void onScoreSubmit(int status, Exception error);
}
