/*
 * Binds a list of Ringtone items to an adapter view and drives what a user can do with each row.
 * getView attaches a PreviewClickListener to the play icon and a SelectClickListener to the row
 * body; the latter stores selectedItem and calls showDialog, whose options lead to
 * copyAndSetDefault. That method copies the tone's raw resource to external storage, and
 * setAsDefault registers the file in the media store and makes it a default tone or a contact's
 * tone. For contact mode the host has to pass its activity result to onActivityResult, which looks
 * up the picked contact before copying and setting the tone.
 */
package app.ringtone.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ringtone.model.Ringtone;

import solmelin.setcallertune.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RingtoneAdapter extends BaseAdapter {
    /**
     * Counts preview taps across all adapter instances; PreviewClickListener resets it to 0 when
     * it reaches 4.
     */
    public static int clickCount;
    /**
     * Static and shared: getView sets it to each row it binds, and a preview tap overwrites it
     * with the tapped item before checking that item's flag.
     */
    static Ringtone nowPlaying = null;
    private Animation flipAnimation;
    /**
     * Last position passed to getView; with recycling this is the most recently bound row, not the
     * selected one.
     */
    int currentPosition;
    Context context;
    List<Ringtone> items = new ArrayList<>();
    /**
     * One player for the whole class, so stopPlayer can release it statically and any new preview
     * replaces the previous one.
     */
    static MediaPlayer player;
    /**
     * Set by SelectClickListener before the dialog opens; copyAndSetDefault and onActivityResult
     * read it, so it must be set before either runs.
     */
    Ringtone selectedItem;

    public RingtoneAdapter(Context context, List<Ringtone> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Does nothing when no preview exists; afterwards player is null, so the next preview tap
     * creates a fresh one.
     */
    public static void stopPlayer() {
        Log.e("mediaPlayer", ":=====" + player);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @SuppressLint("WrongConstant")
    private void setAsDefault(String path, int type, String contactId, String contactName, String tuneName) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("title", file.getName());
        values.put("mime_type", "audio/*");
        // Any type other than the three RingtoneManager constants only marks the row as a ringtone
        // and shows no toast.
        switch (type) {
            case RingtoneManager.TYPE_RINGTONE:
                values.put("is_ringtone", true);
                Toast.makeText(this.context, tuneName.substring(0, tuneName.length() - 4) + " is set as your default Ringtone", Toast.LENGTH_SHORT).show();
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                values.put("is_notification", true);
                Toast.makeText(this.context, tuneName.substring(0, tuneName.length() - 4) + " is set as your default Notification", Toast.LENGTH_SHORT).show();
                break;
            case RingtoneManager.TYPE_ALARM:
                values.put("is_alarm", true);
                Toast.makeText(this.context, tuneName.substring(0, tuneName.length() - 4) + " is set as your default Alarm", Toast.LENGTH_SHORT).show();
                break;
            default:
                values.put("is_ringtone", true);
                break;
        }
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        if (this.context.getContentResolver() != null) {
            // The media row is matched on its _data path: a match is updated and the value of its
            // first column is appended to the uri, otherwise a new row is inserted and insert
            // returns that row's uri.
            Cursor cursor = this.context.getContentResolver().query(uri, null, "_data=?", new String[]{file.getAbsolutePath()}, null);
            // A null cursor leaves uri null, so nothing is set as default.
            if (cursor == null) {
                uri = null;
            } else if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                this.context.getContentResolver().update(uri, values, "_data=?", new String[]{file.getAbsolutePath()});
                uri = Uri.withAppendedPath(uri, cursor.getString(0));
                cursor.close();
            } else {
                uri = this.context.getContentResolver().insert(uri, values);
                cursor.close();
            }
            if (uri != null) {
                // Contact mode writes the tone into the custom_ringtone column of the contact whose
                // id matches, instead of setting a default.
                if (type == TuneListAdapter.PICK_CONTACT) {
                    values.put("custom_ringtone", uri.toString());
                    this.context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, "_id = ?", new String[]{String.valueOf(contactId)});
                } else {
                    // The uri passed here points at the single media row, whether it was appended
                    // or returned by insert.
                    RingtoneManager.setActualDefaultRingtoneUri(this.context, type, uri);
                }
            }
        }
    }

    final void showDialog() {
        // Opening the dialog stops any preview and clears every playing flag, so no item is still
        // marked as playing while an option is chosen.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).setPlaying(false);
        }
        // Full-screen translucent dialog that closes with the back key but not by a touch outside;
        // each option's listener receives this adapter and the dialog.
        Dialog dialog = new Dialog(this.context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTwo;
        dialog.setContentView(R.layout.custom_dialog_two);
        dialog.findViewById(R.id.close_btn).setOnClickListener(new DismissAltListener(this, dialog));
        LinearLayout notificationLayout = dialog.findViewById(R.id.notification);
        LinearLayout alarmLayout = dialog.findViewById(R.id.alarm);
        LinearLayout contactLayout = dialog.findViewById(R.id.contact);
        LinearLayout ringtoneLayout = dialog.findViewById(R.id.ringtone);
        dialog.findViewById(R.id.set_miui_tone).setOnClickListener(new OpenSetTuneAltListener(this, dialog));
        notificationLayout.setOnClickListener(new SetNotificationAltListener(this, dialog));
        alarmLayout.setOnClickListener(new SetAlarmAltListener(this, dialog));
        contactLayout.setOnClickListener(new PickContactAltListener(this, dialog));
        ringtoneLayout.setOnClickListener(new SetRingtoneAltListener(this, dialog));
        dialog.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("MyAdapter", "onActivityResult");
        // Only the contact-pick request is handled. Column 0 is display_name and column 1 is _id,
        // which is why getString(1) is passed as the contact id.
        if (requestCode == TuneListAdapter.PICK_CONTACT && data != null) {
            Uri contactUri = data.getData();
            String[] projection = new String[]{"display_name", "_id"};
            if (contactUri != null && this.context.getContentResolver() != null) {
                Cursor cursor = null;
                // A failing query is ignored and leaves cursor null, so no tone is set for the
                // contact.
                try {
                    cursor = this.context.getContentResolver().query(contactUri, projection, null, null, null);
                } catch (Exception e) {
                }
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // The tone is the one stored in selectedItem when the dialog opened; its name
                    // is passed only for the toast text.
                    copyAndSetDefault(this.selectedItem.getName(), TuneListAdapter.PICK_CONTACT, cursor.getString(1), cursor.getString(0));
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * name only feeds the toast text; the file name and the audio both come from selectedItem.
     */
    public void copyAndSetDefault(String name, int type, String contactId, String contactName) {
        // The tone is copied to <external storage>/system/picx/<name>. An existing file is reused
        // as is; a failed copy is removed and nothing is set.
        String systemPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/system/";
        File systemDir = new File(systemPath);
        if (!systemDir.exists()) {
            systemDir.mkdirs();
        }
        File picxDir = new File(systemPath + "/picx");
        if (!picxDir.exists()) {
            picxDir.mkdirs();
        }
        // Copy the raw resource to external storage once, so it can be registered as a tone
        File file = new File(systemPath + "/picx", this.selectedItem.getName());
        if (!file.exists()) {
            // try-with-resources closes both streams, also when the copy fails and the partial
            // file is deleted.
            try (InputStream inputStream = this.context.getResources().openRawResource(this.selectedItem.getResourceId());
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the stream, which ends the loop; a 2500-byte
                // resource, for example, is written as 1024, 1024 and 452 bytes.
                while (true) {
                    int byteCount = inputStream.read(buffer);
                    if (byteCount <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, byteCount);
                }
                fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                return;
            }
        }
        // Reached both after a fresh copy and when the file already exists from an earlier choice.
        setAsDefault(file.getAbsolutePath(), type, contactId, contactName, name);
    }

    /**
     * Replaces the list reference and redraws; the list is not copied, so later changes by the
     * caller show up on the next redraw.
     */
    public void setItems(List<Ringtone> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.currentPosition = position;
        ViewHolder holder;
        // A new row inflates the layout and keeps its views in a ViewHolder stored as the view's
        // tag; a recycled row reuses that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ringtone, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.duration = (TextView) convertView.findViewById(R.id.duration);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.play);
            holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.extra);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.selectLayout);
            // The animation is loaded only when a row is inflated, not when a recycled row is
            // rebound.
            this.flipAnimation = AnimationUtils.loadAnimation(this.context, R.anim.flip90_left);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        nowPlaying = this.items.get(position);
        // The title drops the last four characters, so "bell.mp3" becomes "bell"; every name needs
        // at least four characters.
        holder.title.setText(nowPlaying.getName().substring(0, nowPlaying.getName().length() - 4));
        // The typeface is created from the asset again on every bind.
        holder.title.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "PTN57F.ttf"));
        holder.duration.setText("Duration : " + nowPlaying.getDuration());
        // The icon mirrors the item's flag, which PreviewClickListener updates before calling
        // notifyDataSetChanged.
        if (nowPlaying.isPlaying()) {
            holder.playIcon.setImageResource(R.drawable.ic_pause);
        } else {
            holder.playIcon.setImageResource(R.drawable.ic_play);
        }
        // Listeners are replaced on every bind so a recycled view acts on its current position,
        // not the one it was first built for.
        holder.playIcon.setOnClickListener(new PreviewClickListener(this, position, holder));
        holder.selectLayout.setOnClickListener(new SelectClickListener(this, position));
        return convertView;
    }
}
