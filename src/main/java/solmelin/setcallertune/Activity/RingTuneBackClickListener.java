/*
 * Makes a view's click behave like the Back key by forwarding it to
 * RingTuneActivity.onBackPressed.
 */
package solmelin.setcallertune.Activity;

import android.view.View;

class RingTuneBackClickListener implements View.OnClickListener {
    final RingTuneActivity ringTuneActivity;

    RingTuneBackClickListener(RingTuneActivity ringTuneActivity) {
        this.ringTuneActivity = ringTuneActivity;
    }

    @Override
    public void onClick(View v) {
        this.ringTuneActivity.onBackPressed();
    }
}
