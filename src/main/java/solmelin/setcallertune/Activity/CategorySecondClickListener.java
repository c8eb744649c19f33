package solmelin.setcallertune.Activity;

import android.view.View;

/**
 * Click handler that delegates to showInterstitialAdOnRequest; the clicked view is not inspected.
 */
class CategorySecondClickListener implements View.OnClickListener {
    final CategoryActivity categoryActivity;

    CategorySecondClickListener(CategoryActivity categoryActivity) {
        this.categoryActivity = categoryActivity;
    }

    @Override
    public void onClick(View v) {
        categoryActivity.showInterstitialAdOnRequest();
    }
}
