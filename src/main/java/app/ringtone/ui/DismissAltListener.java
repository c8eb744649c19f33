/*
 * Close handler for a RingtoneAdapter dialog; it keeps the adapter, but a click only dismisses the
 * dialog.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.view.View;

class DismissAltListener implements View.OnClickListener {

  final RingtoneAdapter adapter;
  final Dialog dialog;

  DismissAltListener(RingtoneAdapter adapter, Dialog dialog) {
    this.adapter = adapter;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
