/*
 * Opens SetCallerTuneActivity for any tapped list item, ignoring its position and id, and then
 * asks SetTuneActivity to show its interstitial ad.
 */
package solmelin.setcallertune.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SetTuneItemClickListener implements AdapterView.OnItemClickListener {
    final SetTuneActivity setTuneActivity;

    SetTuneItemClickListener(SetTuneActivity setTuneActivity) {
        this.setTuneActivity = setTuneActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // The start request is issued before showInterstitialAd, so navigation does not depend on
        // whether an ad is shown.
        this.setTuneActivity.startActivity(new Intent(this.setTuneActivity, SetCallerTuneActivity.class));
        setTuneActivity.showInterstitialAd();
    }
}
