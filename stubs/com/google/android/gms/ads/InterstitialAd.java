/*
 * Stand-in for the Google Mobile Ads SDK's interstitial (the ad service is not rebuilt here). It
 * answers as a device with no network: loadAd logs the request with its unit id and the no-fill
 * answer, and nothing is ever loaded, so isLoaded() is false and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Only logs and never calls the listener, while the SDK reports the load or its failure to
        // it.
        Log.d("InterstitialAd", "loadAd " + adUnitId + ": no fill");
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad, when one is loaded. */
    public void show() {
        Log.d("InterstitialAd", "show " + adUnitId + ": no ad loaded");
    }
}
