/*
 * Holds the CategoryActivity it was built with and forwards every click to it, whichever view was
 * clicked.
 */
package solmelin.setcallertune.Activity;

import android.view.View;

/**
 * Routes the ring-tune button to showInterstitialAdOnClick.
 */
class RingTuneClickListener implements View.OnClickListener
{
	final CategoryActivity activity;

	RingTuneClickListener(CategoryActivity categoryactivity)
	{
		activity = categoryactivity;
	}

	public void onClick(View paramView)
	{
		activity.showInterstitialAdOnClick();
	}
}
