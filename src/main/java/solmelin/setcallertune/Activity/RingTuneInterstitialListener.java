/*
 * Reacts to an interstitial ad loaded for RingTuneActivity by showing it as soon as it is ready.
 * Unlike the category listeners, it never starts another activity. Every callback except
 * onInterstitialDisplayed only closes the loading dialog, so after an error or after the ad is
 * closed the user stays on RingTuneActivity.
 */
package solmelin.setcallertune.Activity;

import android.util.Log;

import solmelin.setcallertune.Splash.LoadingDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class RingTuneInterstitialListener implements InterstitialAdListener {
    final LoadingDialog loadingDialog;
    final InterstitialAd interstitialAd;
    final RingTuneActivity ringTuneActivity;

    RingTuneInterstitialListener(RingTuneActivity ringTuneActivity, LoadingDialog loadingDialog, InterstitialAd interstitialAd) {
        this.ringTuneActivity = ringTuneActivity;
        this.loadingDialog = loadingDialog;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("=======>>>>>>>", "onError: " + adError);
        // Closing the dialog on error keeps the screen usable when no ad can be shown.
        loadingDialog.dismiss();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        loadingDialog.dismiss();
        // The dialog is dismissed before the ad appears, so the ad covers the screen itself rather
        // than the dialog.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        loadingDialog.dismiss();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        loadingDialog.dismiss();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        loadingDialog.dismiss();
    }
}
