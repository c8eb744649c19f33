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

    public void a(AdSize[] adSizes) {
        this.adSizes = adSizes;
    }

    /** The ad size. */
    public AdSize c() {
        return adSizes == null ? null : adSizes[0];
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The ad unit id. */
    public String e() {
        return adUnitId;
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The ad listener. */
    public AdListener b() {
        return adListener;
    }
}
