/*
 * Notification option of the tune dialog. It saves the selected tune and applies it as the default
 * notification sound with no contact id or name, then closes the dialog.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.media.RingtoneManager;
import android.view.View;

class SetNotificationListener implements View.OnClickListener {

  final TuneListAdapter adapter;
  final Dialog dialog;

  SetNotificationListener(TuneListAdapter adapter, Dialog dialog) {
    this.adapter = adapter;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // 通知
    adapter.saveAndApplyTone(adapter.selectedTune.getName(), RingtoneManager.TYPE_NOTIFICATION,
        null, null);
    dialog.dismiss();
  }
}
