/*
 * Binds a list of Ringtone entries to rows, each with a play toggle and a select area, and turns a
 * chosen tune into a ringtone, notification, alarm or contact ringtone. The play icon goes to
 * PlayTuneListener, which drives one static MediaPlayer shared by every instance. The select area
 * goes to SelectTuneListener, which stores selectedTune and opens showOptionsDialog. Each set
 * option calls saveAndApplyTone, which copies the tune's raw resource to external storage and
 * passes the path to applyTone to register and set it. A contact pick finishes in onContactPicked,
 * which matches PICK_CONTACT and applies the tune to the picked contact.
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

/**
 * 铃声列表适配器
 * * 全局共用一个播放器播放tune
 */

public class TuneListAdapter extends BaseAdapter {
    /**
     * Used for resources, toasts, the content resolver and dialogs. The listeners cast it to
     * Activity or CallerTuneActivity, so it must be such an activity on those paths.
     */
    Context context;

    /**
     * Overwritten by every getView call, so it holds the last position bound, not a selection.
     */
    int position;
    /**
     * Counts play-icon taps across all instances; PlayTuneListener resets it to 0 when it reaches
     * 4.
     */
    public static int playCount;

    /**
     * Replaced by the constructor and by setTunes; row positions index directly into this list.
     */
    List<Ringtone> tunes = new ArrayList<>();
    /**
     * The one player shared by all instances, or null when nothing is loaded. Each path that stops
     * it also releases it and sets it to null.
     */
    static MediaPlayer player;
    /**
     * Static, and rewritten both by getView for each row it binds and by PlayTuneListener on a
     * tap, so its value depends on which of them ran last.
     */
    static Ringtone currentTune;
    /**
     * Set by SelectTuneListener before the options dialog opens. saveAndApplyTone and
     * onContactPicked read it, so it must be non-null by then.
     */
    Ringtone selectedTune;
    /**
     * Reloaded each time a new row is inflated, keeping only the latest load.
     */
    private Animation animation;  //动画对象

    /**
     * Keeps the given list reference itself, so later changes to that list appear after
     * notifyDataSetChanged.
     */
    public TuneListAdapter(Context context, List<Ringtone> tunes) {
        this.context = context;
        this.tunes = tunes;
    }

    // 返回铃声数量
    @Override
    public int getCount() {
        return tunes.size();
    }

    /**
     * Every position yields a null item.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    // ListView 不管
    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    // 绘制列表中的每一行，并复用已有的行
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // On first use a row is inflated and its child views are cached in a ViewHolder stored in
        // the tag. New click listeners are attached on every bind, so a recycled row always acts
        // on its current position.
        this.position = position;
        ViewHolder holder;
        View row;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater =
                    LayoutInflater.from(parent.getContext()); //填充结果View
            row = inflater.inflate(R.layout.list_view_tunes, null);
            //寻求控件编号
            holder.title = (TextView) row.findViewById(R.id.name);
            holder.duration = (TextView) row.findViewById(R.id.duration);
            holder.playIcon = (ImageView) row.findViewById(R.id.play_icon);
            holder.extraLayout = (LinearLayout) row.findViewById(R.id.extra_layout);
            holder.container = (RelativeLayout) row.findViewById(R.id.content);
            holder.selectLayout = (LinearLayout) row.findViewById(R.id.select_layout);
            // 加载动画
            animation = AnimationUtils
                    .loadAnimation(context, R.anim.song_selected_animation);
            row.setTag(holder);
        }
        else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }
        // 当前Tune
        currentTune = tunes.get(position);
        // 标题去掉扩展名
        holder.title.setText(currentTune.getName().substring(0, currentTune.getName().length() - 4));
        // The font is loaded from assets on every bind; createFromAsset throws if the asset file
        // is absent.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "PTN57F.ttf");
        //设置字体
        holder.title.setTypeface(custom_font);
        holder.duration.setText("Duration : " + currentTune.getDuration());

        // The icon follows the tune's playing flag, which PlayTuneListener sets before calling
        // notifyDataSetChanged.
        if (currentTune.isPlaying()) {
            holder.playIcon.setImageResource(R.drawable.ic_media_on);
        }
        else {
            holder.playIcon.setImageResource(R.drawable.ic_media_off);
        }
        holder.playIcon.setOnClickListener(new PlayTuneListener(this, position, holder));
        holder.selectLayout.setOnClickListener(new SelectTuneListener(this, position));
        return row;
    }

    /**
     * Static, so playback can be stopped without an adapter instance. It does nothing when no
     * player exists.
     */
    public static void stopPlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    // 把文件写入媒体库，并设为默认铃声/通知/闹钟，或设为联系人的铃声
    @SuppressLint("WrongConstant")
    private void applyTone(String path, int tone, String id, String name,
                           String titleName) {
        // Registers the file in the media store, flags it for the chosen type, then sets it as the
        // default. A contact pick stores it as that contact's ringtone instead. Types other than
        // alarm, ringtone and notification, such as PICK_CONTACT, are flagged as ringtone with no
        // toast. titleName needs at least four characters.
        File file = new File(path);
        ContentValues values = new ContentValues();
        // 音乐路径
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        // The same values serve the media-store update or insert below and, when tone is
        // PICK_CONTACT, the contact update as well.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        if (tone == RingtoneManager.TYPE_ALARM) {
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            // 在Toast(简短消息)中显示
            Toast.makeText(context, titleName.substring(0, titleName.length() - 4) + " is set as your default Alarm", Toast.LENGTH_SHORT).show();
        }
        else if (tone == RingtoneManager.TYPE_RINGTONE) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            Toast.makeText(context, titleName.substring(0, titleName.length() - 4) + " is set as your default Ringtone", Toast.LENGTH_SHORT).show();
        }
        else if (tone == RingtoneManager.TYPE_NOTIFICATION) {
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            Toast.makeText(context, titleName.substring(0, titleName.length() - 4) + " is set as your default Notification", Toast.LENGTH_SHORT).show();
        }
        else {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        }
        //  得到音乐的URI地址，再由ContentResolver对ContentProvider中的数据进行操作
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file
                .getAbsolutePath());
        //  首先查查数据库中是否已经有了你的文件，有了，只是修改

        if (context.getContentResolver() != null) {
            //  执行查询
            Cursor cursor = context.getContentResolver().query(uri, null,
                    MediaStore.MediaColumns.DATA + "=?",
                    new String[] { file.getAbsolutePath() }, null);
            // A null cursor sets uri to null, which skips the default or contact assignment
            // entirely.
            if (cursor == null) {
                uri = null;
            }
            else {
                // A matching row is updated in place, and its item URI is built by appending the
                // row's first column to the collection URI. With no match, a new row is inserted
                // and the URI returned by insert is used.
                if (cursor.getCount() > 0) {// file exists
                    cursor.moveToFirst();
                    //  更新数据库
                    context
                            .getContentResolver()
                            .update(
                                    uri,
                                    values,
                                    MediaStore.MediaColumns.DATA + "=?",
                                    new String[] { file.getAbsolutePath() });
                    uri = Uri.withAppendedPath(uri, cursor.getString(0));
                }
                else {
                    // 不存在需要插入这个文件
                    uri = context.getContentResolver()
                            .insert(uri, values);
                }
                // Closed only on the non-null branch, after the row's value has been read.
                cursor.close();
            }
            // set ringtone
            if (uri != null) {
                // PICK_CONTACT (100) differs from the alarm, ringtone and notification type
                // values, so it marks a contact assignment. The contact row is matched with "_id =
                // " followed by id, so id must be the contact id read in onContactPicked.
                if (tone == PICK_CONTACT) {
                    values.put(ContactsContract.PhoneLookup.CUSTOM_RINGTONE,
                            uri.toString());
                    uri = ContactsContract.Contacts.CONTENT_URI;

                    context.getContentResolver().update(
                            uri, values,
                            "_id = " + id, null);

                }
                else {
                    // Any other tone value is passed through unchanged as the default type to set.
                    RingtoneManager.setActualDefaultRingtoneUri(context, tone,
                            uri);
                }
            }
        }
    }

    /**
     * Stops and releases the shared player and clears every playing flag before showing the
     * options, so no tune keeps playing behind the dialog. SelectTuneListener calls this after
     * storing selectedTune.
     */
    final void showOptionsDialog() {
        // 关闭播放器
        if (TuneListAdapter.player != null) {
            TuneListAdapter.player.stop();
            TuneListAdapter.player.release();
            TuneListAdapter.player = null;
        }
        // 将所有tune设为未播放
        for (int i = 0; i < tunes.size(); i++) {
            tunes.get(i).setPlaying(false);
        }
        final Dialog dialog = new Dialog(context,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        //设置dialog的点击外面的地方是否可以点击
        dialog.setCancelable(true);
        // The back key can dismiss the dialog, but a tap outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        //给对话框添加进入和退出的动画效果
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationStyle;
        // The content view must be set before the findViewById calls below, or those lookups find
        // nothing.
        dialog.setContentView(R.layout.dialog_setas);

        //关闭窗口
        ImageView cancelIcon = dialog.findViewById(R.id.closeIcon);
        cancelIcon.setOnClickListener(new DismissDialogListener(this, dialog));

        //响铃
        //设置通知
        //设置闹钟
        //设置联系人
        //打开设置铃声页面
        LinearLayout notificationLayout = dialog
                .findViewById(R.id.set_notification);
        LinearLayout alarmLayout = dialog
                .findViewById(R.id.set_alarm);
        LinearLayout contactLayout = dialog
                .findViewById(R.id.set_contact);
        LinearLayout openAppLayout = dialog
                .findViewById(R.id.open_app);
        LinearLayout ringtoneLayout = dialog
                .findViewById(R.id.set_ringtone);

        // The ringtone, notification and alarm options read selectedTune when clicked, and every
        // option dismisses the dialog after acting.
        ringtoneLayout.setOnClickListener(new SetRingtoneListener(this, dialog));
        notificationLayout.setOnClickListener(new SetNotificationListener(this, dialog));
        alarmLayout.setOnClickListener(new SetAlarmListener(this, dialog));
        contactLayout.setOnClickListener(new PickContactListener(this, dialog));
        openAppLayout.setOnClickListener(new OpenSetTuneListener(this, dialog));

        dialog.show();
    }



    // 用户选择联系人后，由onActivityResult转交到这里，
    // 把选中的tune设为该联系人的铃声
    public void onContactPicked(int requestCode, int resultCode, Intent data) {
        Log.d("MyAdapter", "onActivityResult");

        // Any other request code, a null intent or a null contact URI returns with no change.
        if (requestCode == PICK_CONTACT && data != null) {
            Uri contactUri = data.getData();
            String[] projection = new String[] { ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts._ID };
            Cursor cursor = null;
            if (contactUri == null) {
                return;
            }
            if (context.getContentResolver() != null) {
                // An exception from the query is swallowed, which leaves cursor null so nothing is
                // applied.
                try {
                    // 查询ContentProvider中的数据（显示名称和_id）
                    cursor = context.getContentResolver().query(contactUri,
                            projection, null, null, null);
                }
                catch (Exception e) {
                    // let it to be null
                }
            }
            else {
                return;
            }

            // Index 0 is DISPLAY_NAME and index 1 is _ID, following the projection order; only the
            // first row is used.
            if (cursor != null && cursor.getCount() > 0) {
                // 移动到光标的第一行
                cursor.moveToFirst();

                // get the contact's information
                String id = cursor.getString(1);
                String name = cursor.getString(0);
                // selectedTune must still hold the tune chosen before the picker opened.
                saveAndApplyTone(selectedTune.getName(),
                        PICK_CONTACT, id, name);
            }
            // Closed whether or not a row was found.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Request code of the contact pick, also passed as the tone type to mark a contact assignment.
     */
    public static final int PICK_CONTACT = 100;


    // 将选中的tune从raw资源复制到sdcard的system/picx目录中，再按类型设置
    public void saveAndApplyTone(String toneName, int tone, String id,
                                 String name) {
        // The target directory is external storage plus "/system/" plus "/picx". For example, with
        // "/storage/emulated/0" this gives "/storage/emulated/0/system//picx". Each level is
        // created if it is missing.
        String sdcard = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/";
        sdcard = sdcard+"system/";
        File systemDir = new File(sdcard);
        if (!systemDir.exists()) {
            systemDir.mkdirs();
        }
        sdcard+="/picx";
        File picxDir = new File(sdcard);
        if (!picxDir.exists()) {
            picxDir.mkdirs();
        }
        // The copy is named after selectedTune, while applyTone's path uses toneName. The set
        // listeners and onContactPicked all pass selectedTune.getName(), so both name the same
        // file.
        File ring = new File(sdcard + "/", selectedTune.getName());
        // 目标文件不存在时才复制
        if (!ring.exists()) {
            // The raw resource is copied in 1024-byte chunks only when the target file is missing,
            // so an existing file is kept as is. A copy failure is printed, the partial file is
            // removed and nothing is applied.
            try (InputStream is = context.getResources().openRawResource(
                        selectedTune.getResourceId());
                 FileOutputStream fos = new FileOutputStream(ring)) {
                byte[] buffer = new byte[1024];
                int count;

                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the count of bytes just read.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }

                fos.flush();

            }
            catch (IOException e) {
                e.printStackTrace();
                ring.delete();
                return;
            }
        }
        // tone and id pass through unchanged, and toneName also becomes the toast title, with its
        // last four characters cut.
        applyTone(sdcard + "/" + toneName, tone,
                id, name, toneName);
    }

    // 刷新列表
    public void setTunes(List<Ringtone> tunes) {
        // Replaces the backing list without copying it, then redraws the rows.
        this.tunes = tunes;
        notifyDataSetChanged();
    }
}
