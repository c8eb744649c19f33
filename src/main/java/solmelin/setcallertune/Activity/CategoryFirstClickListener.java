package solmelin.setcallertune.Activity;

import android.view.View;

/**
 * Click handler that delegates to showInterstitialAd on the owning CategoryActivity.
 */
class CategoryFirstClickListener implements View.OnClickListener {
    final CategoryActivity categoryActivity;

    CategoryFirstClickListener(CategoryActivity categoryActivity) {
        this.categoryActivity = categoryActivity;
    }

    @Override
    public void onClick(View v) {
        categoryActivity.showInterstitialAd();
    }
}
