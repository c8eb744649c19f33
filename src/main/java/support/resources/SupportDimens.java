/*
 * Holds int constants named after compat button, fast-scroll, item-touch-helper and notification
 * dimensions. As static final ints they are inlined into the classes that read them, so a changed
 * value needs those classes rebuilt. Nothing here computes or checks a value.
 */
package support.resources;

public final class SupportDimens {

  /**
   * Button insets and padding, the control corner, and large notification icon bounds, grouped
   * under the compat_ prefix.
   */
  public static final int compat_button_inset_horizontal_material = 2131165278;
  public static final int compat_button_inset_vertical_material = 2131165279;
  public static final int compat_button_padding_horizontal_material = 2131165280;
  public static final int compat_button_padding_vertical_material = 2131165281;
  public static final int compat_control_corner_material = 2131165282;
  public static final int compat_notification_large_icon_max_height = 2131165283;
  public static final int compat_notification_large_icon_max_width = 2131165284;
  /**
   * 快速滚动FastScrollView的控制条的厚度
   */
  public static final int fastscroll_default_thickness = 2131165331;
  /**
   * 快速滚动FastScrollView的控制条和它的父布局的两边的距离
   */
  public static final int fastscroll_margin = 2131165332;
  /**
   * 最小的滚动范围
   */
  public static final int fastscroll_minimum_range = 2131165333;
  /**
   * Drag-scroll and swipe-velocity entries for item touch handling.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165366;
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131165367;
  public static final int item_touch_helper_swipe_escape_velocity = 2131165368;
  /**
   * Notification layout entries: icon sizes, margins, paddings, text sizes and top padding.
   */
  public static final int notification_action_icon_size = 2131165417;
  public static final int notification_action_text_size = 2131165418;
  public static final int notification_big_circle_margin = 2131165419;
  public static final int notification_content_margin_start = 2131165420;
  public static final int notification_large_icon_height = 2131165421;
  public static final int notification_large_icon_width = 2131165422;
  public static final int notification_main_column_padding_top = 2131165423;
  public static final int notification_media_narrow_margin = 2131165424;
  public static final int notification_right_icon_size = 2131165425;
  public static final int notification_right_side_padding_top = 2131165426;
  public static final int notification_small_icon_background_padding = 2131165427;
  public static final int notification_small_icon_size_as_large = 2131165428;
  public static final int notification_subtext_size = 2131165429;
  public static final int notification_top_pad = 2131165430;
  public static final int notification_top_pad_large_text = 2131165431;
}
