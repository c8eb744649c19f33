/*
 * Abstract JUnit base for the tune-list tests both screens share. Subclasses fix the screen, the
 * inclusive raw-id range first..last, the name array, the title prefix and two view-id arrays, and
 * expose the adapter's static player and tune list. Each test registers tunes with DeviceHost,
 * then calls open(), which resets the static player state before building the screen. Rows are
 * reached through row(), which idles the main looper so layout is done before a child is read.
 * Providers must be installed before open() so the screen's resolver reaches them.
 */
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
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.ringtone.model.Ringtone;
import solmelin.setcallertune.R;
import solmelin.setcallertune.Activity.SetTuneActivity;
import solmelin.setcallertune.Splash.LoadingDialog;

/**
 * The cases that both tune lists share, run by CallerTuneListTest and RingTuneListTest on their own
 * screen, ids and adapter.
 */
abstract class TuneListCases {
    final Class<? extends Activity> screen;
    /**
     * Inclusive bounds of the raw tune ids, which gives last - first + 1 tunes in all.
     */
    final int first;
    final int last;
    /**
     * Resource id of the string array holding the tune names in list order.
     */
    final int namesArray;
    /**
     * Start of each copy's file name and toast text, followed by the 1-based position, for example
     * "Ring Tune 1".
     */
    final String namePrefix;
    /** play, select, title, icon on, icon off; then close, ringtone, notification, alarm, contact, set-tune screen. */
    final int[] rowIds;
    final int[] dialogIds;
    /**
     * Set by open(); tests that need a fresh screen call open() again instead of reusing this one.
     */
    Activity activity;
    ListView list;
    BaseAdapter adapter;

    TuneListCases(Class<? extends Activity> screen, int first, int last, int namesArray, String namePrefix, int[] rowIds, int[] dialogIds) {
        this.screen = screen;
        this.first = first;
        this.last = last;
        this.namesArray = namesArray;
        this.namePrefix = namePrefix;
        this.rowIds = rowIds;
        this.dialogIds = dialogIds;
    }

    /** Stops the shared preview and clears the tap count that the adapters keep across screens. */
    abstract void resetPlayer();

    /**
     * The adapter's current preview player, or null when nothing is playing.
     */
    abstract MediaPlayer player();

    abstract List<Ringtone> tunes();

    /** Hands the adapter a new list, as the screen does once it has read the tunes. */
    abstract void setTunes(List<Ringtone> tunes);

    private void open() {
        // Runs before the screen is built because the player and tap count are static and would
        // otherwise carry over from the previous test or screen.
        resetPlayer();
        activity = Robolectric.buildActivity(screen).setup().get();
        list = activity.findViewById(2131296414);
        adapter = (BaseAdapter) list.getAdapter();
    }

    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // A ListView keeps children only for visible rows, so the index is taken relative to the
        // first visible position; idling first lets layout pending after a click or setTunes
        // finish.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private int iconOf(int position) {
        // Reads which drawable resource the row's play icon was made from, to tell the playing
        // icon from the stopped one.
        return shadowOf(((ImageView) row(position).findViewById(rowIds[0])).getDrawable()).getCreatedFromResId();
    }

    private Dialog options(int position) {
        row(position).findViewById(rowIds[1]).performClick();
        // Tapping a row's select view opens its options dialog, which is taken as the most recent
        // dialog.
        return ShadowDialog.getLatestDialog();
    }

    private void onActivityResult(int requestCode, Intent data) {
        // The result code is always RESULT_OK; only the request code and data vary between calls.
        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
    }

    /** The uri of the media row with that id, in the table the device keeps that file's audio in. */
    static String mediaUri(File file, int id) {
        // getContentUriForPath picks the audio table from the path, so the expected uri follows
        // where the copy was written.
        return ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), id).toString();
    }

    @Test
    public void listsTheTunesTheHostCanOpenInArrayOrder() {
        // Leaving the first id unregistered means only last - first tunes can be opened, so the
        // list shows that many and starts with names[1].
        DeviceHost.knowTunes(first + 1, last, 125000);
        open();
        String[] names = activity.getResources().getStringArray(namesArray);
        assertEquals(last - first, adapter.getCount());
        assertEquals(names[1], ((TextView) adapter.getView(0, null, list).findViewById(rowIds[2])).getText().toString());

        // Registering the first id as well makes all last - first + 1 tunes openable on the next
        // open.
        DeviceHost.knowTunes(first, first, 125000);
        open();
        assertEquals(last - first + 1, adapter.getCount());
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "PTN57F.ttf");
        for (int i = 0; i < names.length; i++) {
            View view = adapter.getView(i, null, list);
            TextView title = view.findViewById(rowIds[2]);
            assertEquals(names[i], title.getText().toString());
            assertEquals(font, title.getTypeface());
            // 125000 ms is 125 s, which is 2 minutes and 5 seconds, shown without a leading zero
            // as 2:5.
            assertEquals("Duration : 2:5", ((TextView) view.findViewById(R.id.duration)).getText().toString());
        }

        // A one-element list holding the third tune; the ListView must redraw to show it.
        setTunes(new ArrayList<>(tunes().subList(2, 3)));
        assertEquals(1, list.getCount());
        assertEquals(names[2], ((TextView) row(0).findViewById(rowIds[2])).getText().toString());
    }

    @Test
    public void playIconLoopsSwitchesStopsAndEveryFourthTapShowsAnAd() {
        DeviceHost.knowTunes(first, last, 3000);
        open();
        // The first tap starts a looping player on the first tune and gives row 0 the icon-on
        // drawable.
        row(0).findViewById(rowIds[0]).performClick();
        MediaPlayer firstPlayer = player();
        assertTrue(firstPlayer.isLooping());
        assertEquals(State.STARTED, shadowOf(firstPlayer).getState());
        assertEquals(DataSource.toDataSource("android.resource://solmelin.setcallertune/" + first), shadowOf(firstPlayer).getDataSource());
        assertEquals(rowIds[3], iconOf(0));

        // Tapping another row takes the old player to END and starts a new one, and the two rows
        // swap icons.
        row(1).findViewById(rowIds[0]).performClick();
        assertEquals(State.END, shadowOf(firstPlayer).getState());
        assertEquals(rowIds[4], iconOf(0));
        assertEquals(rowIds[3], iconOf(1));
        MediaPlayer second = player();
        assertEquals(State.STARTED, shadowOf(second).getState());

        // Tapping the playing row again ends its player and leaves none.
        row(1).findViewById(rowIds[0]).performClick();
        assertEquals(State.END, shadowOf(second).getState());
        assertNull(player());
        assertEquals(rowIds[4], iconOf(1));
        activity.getFragmentManager().executePendingTransactions();
        // No loading dialog is shown after three taps.
        assertNull(activity.getFragmentManager().findFragmentByTag(""));

        // The fourth tap leaves the new player paused and brings up a LoadingDialog.
        row(2).findViewById(rowIds[0]).performClick();
        assertEquals(State.PAUSED, shadowOf(player()).getState());
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(activity.getFragmentManager().findFragmentByTag("") instanceof LoadingDialog);
    }

    @Test
    public void optionsCopyRegisterAndSetEachDefault() throws Exception {
        DeviceHost.knowTunes(first, last, 3000);
        DeviceHost.MediaStoreProvider media = DeviceHost.mediaStore();
        open();
        // The three default options, each lined up by index with the media-store flag, system
        // setting and toast word it must set.
        int[] options = {dialogIds[1], dialogIds[2], dialogIds[3]};
        String[] flags = {"is_ringtone", "is_notification", "is_alarm"};
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        String[] words = {"Ringtone", "Notification", "Alarm"};
        for (int i = 0; i < 3; i++) {
            Dialog dialog = options(i);
            dialog.findViewById(options[i]).performClick();
            assertFalse(dialog.isShowing());
            // Tune i is copied byte for byte from its raw resource to
            // system/picx/<prefix><i+1>.mp3 under external storage.
            File copy = new File(Environment.getExternalStorageDirectory(), "system/picx/" + namePrefix + (i + 1) + ".mp3");
            assertArrayEquals(activity.getResources().openRawResource(tunes().get(i).getResourceId()).readAllBytes(), Files.readAllBytes(copy.toPath()));
            // Each new copy inserts one row, so row i has _id i + 1.
            ContentValues row = media.rows.get(i);
            assertEquals(copy.getAbsolutePath(), row.getAsString("_data"));
            for (int flag = 0; flag < 3; flag++) {
                // Exactly one flag is true; getAsBoolean returns null for the others when they are
                // absent, which counts as false here.
                assertEquals(flag == i, Boolean.TRUE.equals(row.getAsBoolean(flags[flag])));
            }
            assertEquals(mediaUri(copy, i + 1), Settings.System.getString(activity.getContentResolver(), settings[i]));
            assertEquals(namePrefix + (i + 1) + " is set as your default " + words[i], ShadowToast.getTextOfLatestToast());
        }

        // Setting the first tune as the alarm reuses its row, matched by _data, instead of
        // inserting; the row count stays at 3 and the row gains is_alarm.
        options(0).findViewById(dialogIds[3]).performClick();
        assertEquals(3, media.rows.size());
        assertTrue(media.rows.get(0).getAsBoolean("is_alarm"));
        assertEquals(mediaUri(new File(media.rows.get(0).getAsString("_data")), 1), Settings.System.getString(activity.getContentResolver(), Settings.System.ALARM_ALERT));
    }

    @Test
    public void optionsCloseAndOpenTheSetTuneScreen() {
        DeviceHost.knowTunes(first, last, 3000);
        open();
        Dialog dialog = options(0);
        // dialogIds[0] is the close button.
        dialog.findViewById(dialogIds[0]).performClick();
        assertFalse(dialog.isShowing());

        dialog = options(0);
        // dialogIds[5] closes the dialog and starts SetTuneActivity.
        dialog.findViewById(dialogIds[5]).performClick();
        assertFalse(dialog.isShowing());
        Intent setTune = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetTuneActivity.class.getName(), setTune.getComponent().getClassName());
        // The intent started from the list is used to build the set-tune screen, whose grid must
        // hold 14 entries.
        SetTuneActivity setTuneScreen = Robolectric.buildActivity(SetTuneActivity.class, setTune).setup().get();
        assertEquals(14, ((GridView) setTuneScreen.findViewById(2131296367)).getAdapter().getCount());
    }

    @Test
    public void pickedContactGetsTheTuneAsItsRingtone() {
        DeviceHost.knowTunes(first, last, 3000);
        DeviceHost.MediaStoreProvider media = DeviceHost.mediaStore();
        DeviceHost.ContactsProvider contacts = DeviceHost.contacts();
        open();
        // The ringtone step creates the copy and its row first; the contact option must reuse that
        // row, as the single row checked below shows.
        options(0).findViewById(dialogIds[1]).performClick();
        options(0).findViewById(dialogIds[4]).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        assertEquals(100, pick.requestCode);

        Intent picked = new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7));
        // A wrong request code and a null result must both be ignored, leaving every contact
        // unchanged.
        onActivityResult(101, picked);
        onActivityResult(100, null);
        assertTrue(contacts.ringtones.isEmpty());
        assertEquals(1, media.rows.size());

        // receiveResult matches the intent that was started, so the activity gets request code 100
        // with contact 7.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals(mediaUri(new File(media.rows.get(0).getAsString("_data")), 1), contacts.ringtones.get("7"));
        // Giving a contact a ringtone must leave the system alarm sound unset.
        assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.ALARM_ALERT));
    }

    @Test
    public void backIconAndBackKeyStopThePreviewAndClose() {
        DeviceHost.knowTunes(first, last, 3000);
        // Pass 0 uses the on-screen back icon and pass 1 the back key; both must end the preview
        // and finish the screen.
        for (int press = 0; press < 2; press++) {
            open();
            row(0).findViewById(rowIds[0]).performClick();
            // Kept so its state can be checked after the adapter drops it.
            MediaPlayer player = player();
            if (press == 0) {
                activity.findViewById(2131296387).performClick();
            } else {
                activity.onBackPressed();
            }
            assertNull(player());
            assertEquals(State.END, shadowOf(player).getState());
            assertTrue(activity.isFinishing());
        }
    }
}
