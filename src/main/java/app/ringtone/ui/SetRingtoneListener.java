/*
 * Ringtone option of the tune dialog. It saves the selected tune and applies it as the default
 * ringtone with no contact id or name, then closes the dialog.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.media.RingtoneManager;
import android.view.View;

class SetRingtoneListener implements View.OnClickListener {

  final TuneListAdapter adapter;
  final Dialog dialog;

  SetRingtoneListener(TuneListAdapter adapter, Dialog dialog) {
    this.adapter = adapter;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // 铃声
    adapter.saveAndApplyTone(adapter.selectedTune.getName(), RingtoneManager.TYPE_RINGTONE, null,
        null);
    dialog.dismiss();
  }
}
