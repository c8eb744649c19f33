/*
 * Turns a view click into a call on the owning CategoryActivity's interstitial step, using the
 * activity the listener was built with.
 */
package solmelin.setcallertune.Activity;

import android.view.View;

/**
 * Click handler that delegates to showInterstitialAd on the owning CategoryActivity.
 */
class CallerTuneClickListener implements View.OnClickListener {
    final CategoryActivity categoryActivity;

    CallerTuneClickListener(CategoryActivity categoryActivity) {
        this.categoryActivity = categoryActivity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so one listener can serve any view that should start this
        // step.
        categoryActivity.showInterstitialAd();
    }
}
