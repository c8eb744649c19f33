/*
 * Plays the device's side for the tune-list tests. knowTunes registers raw resources with
 * ShadowMediaPlayer so the player can open them. mediaStore and contacts install in-memory content
 * providers under the real authorities, so the app's resolver calls land here. Tests keep the
 * returned provider to read back the rows and ringtones the app wrote, and HostProvider supplies
 * the no-op parts the two providers share.
 */
package app.ringtone.ui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's part that Robolectric leaves to a test: the tunes it can decode, and the media store
 * and contacts providers. Both providers keep their rows in memory.
 */
class DeviceHost {
    /** Lets the player open the raw tunes with ids first..last, each lasting durationMs. */
    static void knowTunes(int first, int last, int durationMs) {
        // The range is inclusive, so knowTunes(5, 5, d) registers one tune; each uri must equal
        // the data source the adapter gives the player, or the tune is not found.
        for (int id = first; id <= last; id++) {
            // In MediaInfo the second argument is the preparation delay, and 0 lets prepare finish
            // at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://solmelin.setcallertune/" + id),
                    new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        }
    }

    static MediaStoreProvider mediaStore() {
        // setupContentProvider builds a new provider, calls onCreate and registers it under the
        // authority, so each call starts with no rows.
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    static ContactsProvider contacts() {
        return Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    /** What both providers leave alone: nothing is inserted or deleted, and no type is told. */
    abstract static class HostProvider extends ContentProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as loaded; there is nothing to set up.
            return true;
        }
    }

    /** Audio rows, looked up and updated by "_data=?". */
    public static class MediaStoreProvider extends HostProvider {
        /**
         * Rows in insertion order, where a row's _id is its 1-based position as assigned by
         * insert.
         */
        final List<ContentValues> rows = new ArrayList<>();

        private List<ContentValues> withData(String data) {
            List<ContentValues> found = new ArrayList<>();
            for (ContentValues row : rows) {
                if (row.getAsString("_data").equals(data)) {
                    found.add(row);
                }
            }
            return found;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only _id and _data are returned, whatever projection is asked for. The selection
            // string is never read, and args[0] is always taken as the _data value.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data"});
            for (ContentValues row : withData(args[0])) {
                cursor.addRow(new Object[] {row.get("_id"), row.get("_data")});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The ContentValues copy constructor keeps later changes the caller makes to values
            // out of the stored row.
            ContentValues row = new ContentValues(values);
            // Ids start at 1, so the first insert gets _id 1 and a uri ending in /1, matching
            // mediaUri(file, 1) in the tests.
            row.put("_id", rows.size() + 1);
            rows.add(row);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            List<ContentValues> found = withData(args[0]);
            for (ContentValues row : found) {
                // putAll merges, so flags from an earlier update stay unless they are overwritten;
                // this lets one row be flagged for more than one use.
                row.putAll(values);
            }
            // Returns 0 when no row has that _data.
            return found.size();
        }
    }

    /** A contact for every id, named "Contact <id>"; custom ringtones are kept by id. */
    public static class ContactsProvider extends HostProvider {
        /**
         * Maps a contact id, as text, to the custom ringtone uri last written for it.
         */
        final Map<String, String> ringtones = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Built with the caller's projection but always filled with the name and then the id,
            // so the caller must ask for exactly two columns in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The contact id comes from the uri's last segment, so a uri ending in /7 gives "7".
            String id = uri.getLastPathSegment();
            cursor.addRow(new Object[] {"Contact " + id, id});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Accepts the id either as the first selection arg or written into the selection after
            // '=', so "_id = 7" gives "7".
            String id = args != null ? args[0] : selection.substring(selection.indexOf('=') + 1).trim();
            ringtones.put(id, values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
            // Always reports one row changed, even for an id that was never queried.
            return 1;
        }
    }
}
