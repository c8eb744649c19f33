/*
 * Stand-in for the Audience Network SDK (the ad service is not rebuilt here): the ad choices icon
 * of a native ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // The ad and layout are ignored here, so this view stays empty, while the SDK's view shows
        // the ad choices icon.
        super(context);
    }
}
