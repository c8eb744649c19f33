/*
 * Runs the shared TuneListCases on CallerTuneActivity. It supplies that screen's raw-resource id
 * range, name array, title prefix and view ids, and routes player and tune access to
 * TuneListAdapter.
 */
package app.ringtone.ui;

import android.media.MediaPlayer;

import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ringtone.model.Ringtone;
import solmelin.setcallertune.Activity.CallerTuneActivity;
import solmelin.setcallertune.R;

@RunWith(RobolectricTestRunner.class)
public class CallerTuneListTest extends TuneListCases {
    public CallerTuneListTest() {
        // Both id arrays follow the order documented on TuneListCases.rowIds.
        super(CallerTuneActivity.class, 0x7f0e001c, 0x7f0e002d, 2130903042, "Caller Tune ",
                new int[] {R.id.play_icon, R.id.select_layout, R.id.name, R.drawable.ic_media_on, R.drawable.ic_media_off},
                new int[] {R.id.closeIcon, R.id.set_ringtone, R.id.set_notification, R.id.set_alarm, R.id.set_contact, R.id.open_app});
    }

    @Override
    void resetPlayer() {
        TuneListAdapter.stopPlayer();
        // playCount is static, so it is cleared here; otherwise taps from an earlier test would
        // shift which tap shows an ad.
        TuneListAdapter.playCount = 0;
    }

    @Override
    MediaPlayer player() {
        return TuneListAdapter.player;
    }

    @Override
    List<Ringtone> tunes() {
        return ((TuneListAdapter) adapter).tunes;
    }

    @Override
    void setTunes(List<Ringtone> tunes) {
        ((TuneListAdapter) adapter).setTunes(tunes);
    }
}
