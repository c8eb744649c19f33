/*
 * Click listener that forwards any tap to its CallerTuneActivity's onBackPressed, which also stops
 * the adapter's player.
 */
package solmelin.setcallertune.Activity;

import android.view.View;

class BackButtonListener implements View.OnClickListener
{
	final CallerTuneActivity activity;

	BackButtonListener(CallerTuneActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
