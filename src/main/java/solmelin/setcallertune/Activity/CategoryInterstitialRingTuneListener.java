/*
 * Reacts to the loading of a full-screen interstitial ad started from CategoryActivity, then opens
 * RingTuneActivity. The loading dialog passed in is closed in every callback except
 * onInterstitialDisplayed. The screen change happens either when loading fails or when the shown
 * ad is closed, so the user reaches RingTuneActivity whether or not an ad appears.
 */
package solmelin.setcallertune.Activity;

import android.content.Intent;
import android.util.Log;

import solmelin.setcallertune.Splash.LoadingDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class CategoryInterstitialRingTuneListener implements InterstitialAdListener {
    final LoadingDialog loadingDialog;
    final InterstitialAd interstitialAd;
    final CategoryActivity categoryActivity;

    CategoryInterstitialRingTuneListener(CategoryActivity categoryActivity, LoadingDialog loadingDialog, InterstitialAd interstitialAd) {
        this.categoryActivity = categoryActivity;
        this.loadingDialog = loadingDialog;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("=======>>>>>>>", "onError: " + adError);
        loadingDialog.dismiss();
        // A failed load still opens the next screen, so an ad error never leaves the user on
        // CategoryActivity.
        this.categoryActivity.startActivity(new Intent(this.categoryActivity, RingTuneActivity.class));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        loadingDialog.dismiss();
        // The ad is shown only once loading completes; navigation waits for
        // onInterstitialDismissed.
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
        // Navigating here rather than in onAdLoaded means RingTuneActivity opens only after the
        // user closes the ad.
        this.categoryActivity.startActivity(new Intent(this.categoryActivity, RingTuneActivity.class));
    }
}
