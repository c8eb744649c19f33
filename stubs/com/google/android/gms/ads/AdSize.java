/*
 * Stand-in for the Google Mobile Ads SDK (the ad service is not rebuilt here): an ad's size in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        return toPixels(context, width);
    }

    public int getHeightInPixels(Context context) {
        return toPixels(context, height);
    }

    /**
     * A plain dp-to-pixel conversion. The SDK also turns FULL_WIDTH and AUTO_HEIGHT into sizes
     * based on the screen, which this does not.
     */
    private static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
