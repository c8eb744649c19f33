/*
 * Handles a tap on a row's play icon. It toggles the tapped tune through the adapter's static
 * shared MediaPlayer, then resyncs every tune's playing flag and redraws the list. Tapping the
 * tune that is already playing stops and releases the player. Any other tap releases the old
 * player and starts the tapped tune looping. Every fourth tap pauses playback and calls
 * showInterstitialAd, so adapter.context must be a CallerTuneActivity.
 */
package app.ringtone.ui;

import android.media.MediaPlayer;
import android.view.View;

import solmelin.setcallertune.Activity.CallerTuneActivity;
import solmelin.setcallertune.R;

class PlayTuneListener implements View.OnClickListener {

  final TuneListAdapter adapter;
  final int position;
  final ViewHolder holder;

  PlayTuneListener(TuneListAdapter adapter, int position, ViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // Overwrites the static currentTune, which getView also sets for every row it binds.
    TuneListAdapter.currentTune = adapter.tunes.get(position);
    if (TuneListAdapter.currentTune != null) {
      // 当前Tune是否正在播放
      if (TuneListAdapter.currentTune.isPlaying()) {
        TuneListAdapter.player.stop();
        TuneListAdapter.player.release();
        TuneListAdapter.player = null;
        adapter.tunes.get(position).setPlaying(false);
        System.out.println("1" + TuneListAdapter.currentTune.isPlaying());
      }
      else {
        if (TuneListAdapter.player != null) {
          TuneListAdapter.player.stop();
          TuneListAdapter.player.release();
          TuneListAdapter.player = null;
        }
        TuneListAdapter.player = MediaPlayer.create(adapter.context, TuneListAdapter.currentTune.getResourceId());
        TuneListAdapter.player.setLooping(true);
        TuneListAdapter.player.start();
        holder.playIcon.setImageResource(R.drawable.ic_media_on);
        adapter.tunes.get(position).setPlaying(true);
      }
    }
    // All flags are cleared, then the tapped tune alone is marked as playing if the player is
    // running, so at most one row shows the playing icon.
    for (int i = 0; i < adapter.tunes.size(); i++) {
      adapter.tunes.get(i).setPlaying(false);
    }
    if (TuneListAdapter.player != null &&
        TuneListAdapter.player.isPlaying()) {
      adapter.tunes.get(position).setPlaying(true);
    }
    adapter.notifyDataSetChanged();
    TuneListAdapter.playCount++;
    // The count is shared across adapters. For example, taps 1 to 3 only play, tap 4 pauses and
    // shows the ad, and the count restarts from 0.
    if (TuneListAdapter.playCount == 4) {
      if (TuneListAdapter.player != null) {
        TuneListAdapter.player.pause();
      }
      ((CallerTuneActivity) adapter.context).showInterstitialAd();
      TuneListAdapter.playCount = 0;
    }
  }
}
