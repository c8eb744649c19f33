/*
 * Close-icon handler for the TuneListAdapter options dialog; a click only dismisses it, leaving
 * tunes and playback as they are.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

  final TuneListAdapter adapter;
  final Dialog dialog;

  DismissDialogListener(TuneListAdapter adapter, Dialog dialog) {
    this.adapter = adapter;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
