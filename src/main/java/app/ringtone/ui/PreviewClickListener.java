/*
 * Handles a tap on a row's play icon by starting, swapping or stopping the looping preview in the
 * adapter's static player, then syncing every item's playing flag and redrawing the list. One
 * listener is created per bound row, and all of them share the adapter's player, nowPlaying and
 * static clickCount, so a tap on one row ends a preview started from another.
 */
package app.ringtone.ui;

import android.media.MediaPlayer;
import android.view.View;

import solmelin.setcallertune.Activity.RingTuneActivity;
import solmelin.setcallertune.R;

class PreviewClickListener implements View.OnClickListener {
    final RingtoneAdapter adapter;
    final int position;
    final ViewHolder holder;

    PreviewClickListener(RingtoneAdapter adapter, int position, ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.nowPlaying = this.adapter.items.get(this.position);
        // Tapping the row that is already playing releases the player and leaves it null, so the
        // later check finds nothing running and every flag stays false.
        if (adapter.nowPlaying != null && adapter.nowPlaying.isPlaying()) {
            adapter.player.stop();
            adapter.player.release();
            adapter.player = null;
            this.adapter.items.get(this.position).setPlaying(false);
            System.out.println("1" + adapter.nowPlaying.isPlaying());
        } else if (adapter.nowPlaying != null) {
            // A preview started from another row is released before the new one is created, so at
            // most one player exists.
            if (adapter.player != null) {
                adapter.player.stop();
                adapter.player.release();
                adapter.player = null;
            }
            adapter.player = MediaPlayer.create(this.adapter.context, adapter.nowPlaying.getResourceId());
            adapter.player.setLooping(true);
            adapter.player.start();
            this.holder.playIcon.setImageResource(R.drawable.ic_pause);
            this.adapter.items.get(this.position).setPlaying(true);
        }
        // Flags are cleared for all items and set again only for this row if the player runs; for
        // example, tapping row 2 while row 5 plays leaves just row 2 marked.
        for (int i = 0; i < this.adapter.items.size(); i++) {
            this.adapter.items.get(i).setPlaying(false);
        }
        if (adapter.player != null && adapter.player.isPlaying()) {
            this.adapter.items.get(this.position).setPlaying(true);
        }
        this.adapter.notifyDataSetChanged();
        RingtoneAdapter.clickCount++;
        // Every fourth tap pauses the preview and hands over to the activity
        if (RingtoneAdapter.clickCount == 4) {
            if (adapter.player != null) {
                adapter.player.pause();
            }
            ((RingTuneActivity) this.adapter.context).showInterstitialAd();
            RingtoneAdapter.clickCount = 0;
        }
    }
}
