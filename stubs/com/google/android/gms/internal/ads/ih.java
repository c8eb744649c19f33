/*
 * Stand-in for the Google Mobile Ads SDK (the ad service is not rebuilt here): the marker annotation
 * of its classes.
 */
package com.google.android.gms.internal.ads;

public @interface ih {
}
