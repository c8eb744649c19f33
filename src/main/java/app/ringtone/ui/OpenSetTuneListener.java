/*
 * Opens SetTuneActivity from the TuneListAdapter options dialog and then dismisses the dialog.
 * adapter.context must be an Activity for the cast to succeed.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import solmelin.setcallertune.Activity.SetTuneActivity;

class OpenSetTuneListener implements View.OnClickListener {

  final TuneListAdapter adapter;
  final Dialog dialog;

  OpenSetTuneListener(TuneListAdapter adapter, Dialog dialog) {
    this.adapter = adapter;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    ((Activity) adapter.context).startActivity(
        new Intent(adapter.context, SetTuneActivity.class));
    dialog.dismiss();
  }
}
