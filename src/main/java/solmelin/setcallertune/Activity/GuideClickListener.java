/*
 * Forwards a click to the CategoryActivity given at construction; that one call is all the
 * listener does.
 */
package solmelin.setcallertune.Activity;

import android.view.View;

/**
 * Click handler that delegates to showInterstitialAdOnRequest; the clicked view is not inspected.
 */
class GuideClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built, so every click reaches this same activity.
     */
    final CategoryActivity categoryActivity;

    GuideClickListener(CategoryActivity categoryActivity) {
        this.categoryActivity = categoryActivity;
    }

    @Override
    public void onClick(View v) {
        categoryActivity.showInterstitialAdOnRequest();
    }
}
