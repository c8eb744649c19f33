/*
 * Keeps one row's child views, stored as the row view's tag, so getView can rebind a recycled row
 * without finding them again.
 */
package app.ringtone.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolder {
    TextView duration;
    LinearLayout extraLayout;
    ImageView playIcon;
    LinearLayout selectLayout;
    RelativeLayout container;
    TextView title;

    ViewHolder() {}
}
