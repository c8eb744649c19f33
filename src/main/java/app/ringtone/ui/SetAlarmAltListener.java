/*
 * Alarm option of a RingtoneAdapter dialog. It passes the selected item's name and the alarm type
 * to copyAndSetDefault with no contact id or name, then closes the dialog.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.media.RingtoneManager;
import android.view.View;

class SetAlarmAltListener implements View.OnClickListener {

  final RingtoneAdapter adapter;
  final Dialog dialog;

  SetAlarmAltListener(RingtoneAdapter adapter, Dialog dialog) {
    this.adapter = adapter;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // 闹钟
    adapter.copyAndSetDefault(adapter.selectedItem.getName(), RingtoneManager.TYPE_ALARM, null, null);
    dialog.dismiss();
  }
}
