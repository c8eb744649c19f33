/*
 * Stand-in for the Google Mobile Ads SDK (the ad service is not rebuilt here): keeps an ad view's
 * settings.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class C_2 {
    private AdSize[] adSizes;
    private String adUnitId;
    private AdListener adListener;

    public void setAdSizes(AdSize[] adSizes) {
        this.adSizes = adSizes;
    }

    public AdSize getAdSize() {
        return adSizes == null ? null : adSizes[0];
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
