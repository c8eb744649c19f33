/*
 * Alarm option of the tune dialog. It saves the selected tune and applies it as the default alarm
 * with no contact id or name, then closes the dialog.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.media.RingtoneManager;
import android.view.View;

class SetAlarmListener implements View.OnClickListener {

  final TuneListAdapter adapter;
  final Dialog dialog;

  SetAlarmListener(TuneListAdapter adapter, Dialog dialog) {
    this.adapter = adapter;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // 闹钟
    adapter.saveAndApplyTone(adapter.selectedTune.getName(), RingtoneManager.TYPE_ALARM,
        null, null);
    dialog.dismiss();
  }
}
