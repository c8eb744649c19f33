/*
 * Keeps SetTuneActivity supplied with interstitials: closing one ad starts the request for the
 * next.
 */
package solmelin.setcallertune.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Requests the next interstitial once the shown one closes.
 */
class SetTuneInterstitialListener extends AdListener {
    final SetTuneActivity setTuneActivity;

    SetTuneInterstitialListener(SetTuneActivity setTuneActivity) {
        this.setTuneActivity = setTuneActivity;
    }

    @Override
    public void onAdClosed() {
        // Only the close event is overridden; every other ad event keeps the base listener's empty
        // behaviour.
        setTuneActivity.requestInterstitialAd();
    }
}
