/*
 * Backs a menu list in which each row shows one label and an icon chosen by the row's position.
 * The row count comes from the labels array. Rows are recycled through a holder kept in the view's
 * tag. The inflater is static and reassigned by every constructor, so all instances use the one
 * taken from the most recently constructed activity.
 */
package app.ringtone.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import solmelin.setcallertune.R;

public class IconListAdapter extends BaseAdapter {
  // 所有实例共用的布局填充器
  private static LayoutInflater inflater;
  private String[] labels = null;
  private Activity activity = null;


  /**
   * Must run before getView, since getView inflates rows with the static inflater assigned here.
   */
  @SuppressLint("WrongConstant")
  public IconListAdapter(Activity activity, String[] labels) {
    this.activity = activity;
    this.labels = labels;
    // LayoutInflator用于将一个xml布局文件实例化为View对象的实例
    inflater = (LayoutInflater) this.activity
        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return labels.length;
  }

  // 根据position返回相关联的值
  @Override
  public Object getItem(int position) {
    // Returns the position itself, boxed as an Integer, not the label text.
    return position;
  }

  // ListView 不管
  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new row is inflated from list_view_icon without a parent, and its label and icon views are
    // stored in a holder in the tag. A recycled row reads that holder back.
    View view = convertView;
    if (view == null) {
      // LayoutInflator用于将一个xml布局文件实例化为View对象的实例
      view = inflater.inflate(R.layout.list_view_icon, null);
      /*
       * 缓存
       * 图标
       * 标题
      */
      IconViewHolder holder = new IconViewHolder();
      holder.label = (TextView) view.findViewById(R.id.app_name);
      // 图标
      holder.icon = (ImageView) view.findViewById(R.id.icon);
      view.setTag(holder);
    }
    IconViewHolder holder = (IconViewHolder) view.getTag();
    String text = labels[position];

    // A null label leaves the row's previous text in place.
    if (holder != null && text != null) {
      holder.label.setText(text);
    }

    // Icons are tied to row indexes 0 to 13, so the labels array must follow that order. Past 13
    // the icon is left untouched, and a recycled row keeps the image it showed before.
    switch (position) {
    case 0:
      holder.icon.setImageResource(R.drawable.ic_pick_contact);
      break;
    case 1:
      holder.icon.setImageResource(R.drawable.ic_save_icon);
      break;
    case 2:
      holder.icon.setImageResource(R.drawable.ic_trim);
      break;
    case 3:
      holder.icon.setImageResource(R.drawable.ic_save_ringtone);
      break;
    case 4:
      holder.icon.setImageResource(R.drawable.ic_combine);
      break;
    case 5:
      holder.icon.setImageResource(R.drawable.ic_mix_ring);
      break;
    case 6:
      holder.icon.setImageResource(R.drawable.ic_conversion);
      break;
    case 7:
      holder.icon.setImageResource(R.drawable.ic_lyrics);
      break;
    case 8:
      holder.icon.setImageResource(R.drawable.ic_share);
      break;
    case 9:
      holder.icon.setImageResource(R.drawable.ic_effects);
      break;
    case 10:
      holder.icon.setImageResource(R.drawable.ic_crazy_nokia);
      break;
    case 11:
      holder.icon.setImageResource(R.drawable.ic_saveim);
      break;
    case 12:
      holder.icon.setImageResource(R.drawable.ic_voicecall);
      break;
    case 13:
      holder.icon.setImageResource(R.drawable.ic_caller_tune);
      break;
    default:
      break;
    }
    return view;
  }

  static class IconViewHolder {
    public ImageView icon;
    public TextView label;
  }


}
