/*
 * Handles a tap on a row's select area by storing that row's item as the adapter's selectedItem
 * and then opening the options dialog that uses it.
 */
package app.ringtone.ui;

import android.view.View;

class SelectClickListener implements View.OnClickListener {
    final RingtoneAdapter adapter;
    final int position;

    SelectClickListener(RingtoneAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedItem = this.adapter.items.get(this.position);
        this.adapter.showDialog();
    }
}
