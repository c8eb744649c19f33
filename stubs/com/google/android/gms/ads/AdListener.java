/*
 * Stand-in for the Google Mobile Ads SDK (the ad service is not rebuilt here): an ad's callbacks.
 */
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here. The SDK's class has more callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
