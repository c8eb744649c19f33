package solmelin.setcallertune.Activity;

import android.view.View;

/**
 * Routes the exit view to showInterstitialAdOnClick instead of closing the activity.
 */
class ExitClickListener implements View.OnClickListener
{
	final CategoryActivity activity;

	ExitClickListener(CategoryActivity categoryactivity)
	{
		activity = categoryactivity;
	}

	public void onClick(View paramView)
	{
		activity.showInterstitialAdOnClick();
	}
}
