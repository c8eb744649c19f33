/*
 * DialogFragment whose whole content is an ImageView drawing a BallPulseIndicator, with the
 * animation tied to the fragment's visible lifetime by starting it in onStart and stopping it in
 * onStop.
 */
package solmelin.setcallertune.Splash;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.indicator.BallPulseIndicator;

/**
 * Shown while an interstitial loads; the ad listeners dismiss it. Its view is the three pulsing
 * balls of BallPulseIndicator, running while the dialog is up.
 */
public class LoadingDialog extends DialogFragment
{
	/**
	 * One indicator per dialog, created with the fragment and reused across start and stop cycles.
	 */
	private final BallPulseIndicator indicator = new BallPulseIndicator();

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ImageView view = new ImageView(getActivity());
		// 80 dp turned into pixels: on a density of 2.0 this is 160 px, and the int cast drops any
		// fraction.
		int size = (int) (80 * getResources().getDisplayMetrics().density);
		view.setMinimumWidth(size);
		view.setMinimumHeight(size);
		view.setBackgroundColor(Color.DKGRAY);
		view.setImageDrawable(indicator);
		return view;
	}

	public void onStart()
	{
		super.onStart();
		indicator.start();
	}

	public void onStop()
	{
		// Pairs with the start in onStart, so a dismissed dialog leaves no animation running, as
		// LoadingDialogIndicatorTest checks.
		indicator.stop();
		super.onStop();
	}
}
