/*
 * Runs the shared TuneListCases on RingTuneActivity with its own resource range, name array, title
 * prefix and view ids. Player and tune access go through RingtoneAdapter's static player and its
 * items list.
 */
package app.ringtone.ui;

import android.media.MediaPlayer;

import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ringtone.model.Ringtone;
import solmelin.setcallertune.Activity.RingTuneActivity;
import solmelin.setcallertune.R;

@RunWith(RobolectricTestRunner.class)
public class RingTuneListTest extends TuneListCases {
    public RingTuneListTest() {
        super(RingTuneActivity.class, 0x7f0e0000, 0x7f0e001b, 2130903041, "Ring Tune ",
                new int[] {R.id.play, R.id.selectLayout, R.id.title, R.drawable.ic_pause, R.drawable.ic_play},
                new int[] {R.id.close_btn, R.id.ringtone, R.id.notification, R.id.alarm, R.id.contact, R.id.set_miui_tone});
    }

    @Override
    void resetPlayer() {
        RingtoneAdapter.stopPlayer();
        // clickCount is static and survives between screens, so it is zeroed before each open to
        // start the every-fourth-tap count from zero.
        RingtoneAdapter.clickCount = 0;
    }

    @Override
    MediaPlayer player() {
        return RingtoneAdapter.player;
    }

    @Override
    List<Ringtone> tunes() {
        return ((RingtoneAdapter) adapter).items;
    }

    @Override
    void setTunes(List<Ringtone> tunes) {
        ((RingtoneAdapter) adapter).setItems(tunes);
    }
}
