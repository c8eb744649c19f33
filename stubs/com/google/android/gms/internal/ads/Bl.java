/*
 * Stand-in for the Google Mobile Ads SDK (the ad service is not rebuilt here): its logger.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Bl {
    /** Logs a warning. */
    public static void b(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
