/*
 * Row select handler: it stores the tapped tune as the adapter's selectedTune, then opens the
 * options dialog that acts on it.
 */
package app.ringtone.ui;

import android.view.View;

class SelectTuneListener implements View.OnClickListener {

  final TuneListAdapter adapter;
  final int position;

  SelectTuneListener(TuneListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.selectedTune = adapter.tunes.get(position);
    adapter.showOptionsDialog();
  }
}
