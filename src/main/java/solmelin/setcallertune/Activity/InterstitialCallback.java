/*
 * Listener for CallerTuneActivity's interstitial: when the ad loads, it dismisses the
 * LoadingDialog and shows the ad held in interstitialAd. Error, click, dismissal and impression
 * callbacks also dismiss the dialog, so it does not stay on screen whatever the outcome.
 */
package solmelin.setcallertune.Activity;

import solmelin.setcallertune.Splash.LoadingDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class InterstitialCallback implements InterstitialAdListener
{
	final CallerTuneActivity activity;
	final LoadingDialog dialog;
	final InterstitialAd interstitialAd;

	InterstitialCallback(CallerTuneActivity activity, LoadingDialog dialog, InterstitialAd interstitialAd)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.interstitialAd = interstitialAd;
	}


	public void onAdClicked(Ad ad)
	{
		dialog.dismiss();
	}

	public void onAdLoaded(Ad ad)
	{
		dialog.dismiss();
		interstitialAd.show();
	}

	public void onError(Ad ad, AdError adError)
	{
		dialog.dismiss();
	}

	public void onInterstitialDismissed(Ad ad)
	{
		dialog.dismiss();
	}

	/**
	 * Nothing to do; the dialog was already dismissed in onAdLoaded.
	 */
	public void onInterstitialDisplayed(Ad ad)
	{
	}

	public void onLoggingImpression(Ad ad)
	{
		dialog.dismiss();
	}
}
