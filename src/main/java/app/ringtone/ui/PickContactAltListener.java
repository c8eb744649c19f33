package app.ringtone.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class PickContactAltListener implements View.OnClickListener {

  final RingtoneAdapter adapter;
  final Dialog dialog;

  PickContactAltListener(RingtoneAdapter adapter, Dialog dialog) {
    this.adapter = adapter;
    this.dialog = dialog;
  }

  /**
   * adapter.context must be an Activity for the cast. Request code PICK_CONTACT tags the contact pick
   * result when it comes back.
   */
  @Override
  public void onClick(View v) {
    // 联系人
    ((Activity) adapter.context).startActivityForResult(
        new Intent(
            Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
        TuneListAdapter.PICK_CONTACT);
    dialog.dismiss();
  }
}
