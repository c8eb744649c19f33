package app.ringtone.ui;

import android.view.View;

/**
 * Handles a tap on a row's select area.
 */
class SelectClickListener implements View.OnClickListener {
    final RingtoneAdapter adapter;
    final int position;

    SelectClickListener(RingtoneAdapter ringtoneAdapter, int i) {
        this.adapter = ringtoneAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Remembers the row so the dialog actions and onActivityResult know which tone to apply.
        adapter.selectedItem = this.adapter.items.get(this.position);
        this.adapter.showDialog();
    }
}
