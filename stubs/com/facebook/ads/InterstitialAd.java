/*
 * Stand-in for the Audience Network SDK's interstitial (the ad service is not rebuilt here). It
 * answers as a device with no network: loadAd logs its placement id and posts onError with a no-fill
 * AdError to the main thread; nothing is ever loaded, so show has nothing to show.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Log.d("InterstitialAd", "loadAd " + placementId + ": " + AdError.NO_FILL.getErrorMessage());
        // Every load ends in onError with no fill, posted to the main looper. The SDK instead
        // requests an ad over the network.
        new Handler(Looper.getMainLooper()).post(() -> adListener.onError(this, AdError.NO_FILL));
    }

    public boolean show() {
        Log.d("InterstitialAd", "show " + placementId + ": no ad loaded");
        return false;
    }
}
