package app.ringtone.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import solmelin.setcallertune.Activity.CallerTuneActivity;
import solmelin.setcallertune.Activity.SetTuneActivity;
import solmelin.setcallertune.R;
import solmelin.setcallertune.Splash.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class CallerTuneListTest {
    private static final int FIRST = 0x7f0e001c;
    private static final int LAST = 0x7f0e002d;
    private CallerTuneActivity activity;
    private ListView list;
    private TuneListAdapter adapter;

    private void open() {
        TuneListAdapter.stopPlayer();
        TuneListAdapter.playCount = 0;
        activity = Robolectric.buildActivity(CallerTuneActivity.class).setup().get();
        list = activity.findViewById(2131296414);
        adapter = (TuneListAdapter) list.getAdapter();
    }

    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private int iconOf(int position) {
        return shadowOf(((ImageView) row(position).findViewById(R.id.play_icon)).getDrawable()).getCreatedFromResId();
    }

    private Dialog options(int position) {
        row(position).findViewById(R.id.select_layout).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The uri of the media row with that id, in the table the device keeps that file's audio in. */
    static String mediaUri(File file, int id) {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), id).toString();
    }

    @Test
    public void listsTheTunesTheHostCanOpenInArrayOrder() {
        DeviceHost.knowTunes(FIRST + 1, LAST, 0, 125000);
        open();
        String[] names = activity.getResources().getStringArray(2130903042);
        assertEquals(17, adapter.getCount());
        assertEquals(names[1], ((TextView) adapter.getView(0, null, list).findViewById(R.id.name)).getText().toString());

        DeviceHost.knowTunes(FIRST, FIRST, 0, 125000);
        open();
        assertEquals(18, adapter.getCount());
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "PTN57F.ttf");
        for (int i = 0; i < names.length; i++) {
            View view = adapter.getView(i, null, list);
            TextView title = view.findViewById(R.id.name);
            assertEquals(names[i], title.getText().toString());
            assertEquals(font, title.getTypeface());
            assertEquals("Duration : 2:5", ((TextView) view.findViewById(R.id.duration)).getText().toString());
        }
    }

    @Test
    public void playIconLoopsSwitchesStopsAndEveryFourthTapShowsAnAd() {
        DeviceHost.knowTunes(FIRST, LAST, 0, 3000);
        open();
        row(0).findViewById(R.id.play_icon).performClick();
        MediaPlayer first = TuneListAdapter.player;
        assertTrue(first.isLooping());
        assertEquals(State.STARTED, shadowOf(first).getState());
        assertEquals(DataSource.toDataSource("android.resource://solmelin.setcallertune/" + FIRST), shadowOf(first).getDataSource());
        assertEquals(R.drawable.ic_media_on, iconOf(0));

        row(1).findViewById(R.id.play_icon).performClick();
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(R.drawable.ic_media_off, iconOf(0));
        assertEquals(R.drawable.ic_media_on, iconOf(1));
        MediaPlayer second = TuneListAdapter.player;
        assertEquals(State.STARTED, shadowOf(second).getState());

        row(1).findViewById(R.id.play_icon).performClick();
        assertEquals(State.END, shadowOf(second).getState());
        assertNull(TuneListAdapter.player);
        assertEquals(R.drawable.ic_media_off, iconOf(1));
        activity.getFragmentManager().executePendingTransactions();
        assertNull(activity.getFragmentManager().findFragmentByTag(""));

        row(2).findViewById(R.id.play_icon).performClick();
        assertEquals(State.PAUSED, shadowOf(TuneListAdapter.player).getState());
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(activity.getFragmentManager().findFragmentByTag("") instanceof LoadingDialog);
    }

    @Test
    public void optionsCopyRegisterAndSetEachDefault() throws Exception {
        DeviceHost.knowTunes(FIRST, LAST, 0, 3000);
        DeviceHost.MediaStoreProvider media = DeviceHost.mediaStore();
        open();
        int[] options = {R.id.set_ringtone, R.id.set_notification, R.id.set_alarm};
        String[] flags = {"is_ringtone", "is_notification", "is_alarm"};
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        String[] words = {"Ringtone", "Notification", "Alarm"};
        int[] resIds = {FIRST, 0x7f0e0026, 0x7f0e0027};
        for (int i = 0; i < 3; i++) {
            Dialog dialog = options(i);
            dialog.findViewById(options[i]).performClick();
            assertFalse(dialog.isShowing());
            File copy = new File(Environment.getExternalStorageDirectory(), "system/picx/Caller Tune " + (i + 1) + ".mp3");
            assertArrayEquals(activity.getResources().openRawResource(resIds[i]).readAllBytes(), Files.readAllBytes(copy.toPath()));
            ContentValues row = media.rows.get(i);
            assertEquals(copy.getAbsolutePath(), row.getAsString("_data"));
            assertTrue(row.getAsBoolean(flags[i]));
            assertEquals(mediaUri(copy, i + 1), Settings.System.getString(activity.getContentResolver(), settings[i]));
            assertEquals("Caller Tune " + (i + 1) + " is set as your default " + words[i], ShadowToast.getTextOfLatestToast());
        }

        options(0).findViewById(R.id.set_alarm).performClick();
        assertEquals(3, media.rows.size());
        assertTrue(media.rows.get(0).getAsBoolean("is_alarm"));
    }

    @Test
    public void optionsCloseAndOpenTheSetTuneScreen() {
        DeviceHost.knowTunes(FIRST, LAST, 0, 3000);
        open();
        Dialog dialog = options(0);
        dialog.findViewById(R.id.closeIcon).performClick();
        assertFalse(dialog.isShowing());

        dialog = options(0);
        dialog.findViewById(R.id.open_app).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(SetTuneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedContactGetsTheTuneAsItsRingtone() {
        DeviceHost.knowTunes(FIRST, LAST, 0, 3000);
        DeviceHost.MediaStoreProvider media = DeviceHost.mediaStore();
        DeviceHost.ContactsProvider contacts = DeviceHost.contacts();
        open();
        options(0).findViewById(R.id.set_contact).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        assertEquals(100, pick.requestCode);

        Intent picked = new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7));
        activity.onActivityResult(101, Activity.RESULT_OK, picked);
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        assertTrue(contacts.ringtones.isEmpty());
        assertTrue(media.rows.isEmpty());

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals(mediaUri(new File(media.rows.get(0).getAsString("_data")), 1), contacts.ringtones.get("7"));
    }

    @Test
    public void backIconAndBackKeyStopThePreviewAndClose() {
        DeviceHost.knowTunes(FIRST, LAST, 0, 3000);
        for (int press = 0; press < 2; press++) {
            open();
            row(0).findViewById(R.id.play_icon).performClick();
            MediaPlayer player = TuneListAdapter.player;
            if (press == 0) {
                activity.findViewById(2131296387).performClick();
            } else {
                activity.onBackPressed();
            }
            assertNull(TuneListAdapter.player);
            assertEquals(State.END, shadowOf(player).getState());
            assertTrue(activity.isFinishing());
        }
    }
}
