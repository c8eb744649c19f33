/*
 * Contact option of the tune dialog. It launches the contact picker for a result and closes the
 * dialog. The tune is applied later, once the picked contact comes back.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class PickContactListener implements View.OnClickListener {

  final TuneListAdapter adapter;
  final Dialog dialog;

  PickContactListener(TuneListAdapter adapter, Dialog dialog) {
    this.adapter = adapter;
    this.dialog = dialog;
  }

  /**
   * The request code is TuneListAdapter.PICK_CONTACT, which onContactPicked checks.
   * adapter.context must be an Activity.
   */
  @Override
  public void onClick(View v) {
    // 联系人
    ((Activity) adapter.context).startActivityForResult(
        new Intent(
            Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
        TuneListAdapter.PICK_CONTACT);
    // startActivityForResult returns at once, so the dialog is closed while the picker is showing.
    dialog.dismiss();
  }
}
