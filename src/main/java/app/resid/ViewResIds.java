/*
 * Holds integer view IDs as public static final constants. Most are assigned inline and are
 * compile-time constants. The three tag_ fields are blank finals set in the static initializer, so
 * they are not inlined into callers and are read when the class initializes.
 */
package app.resid;

public final class ViewResIds {


  public static final int action_container = 2131296270;
  public static final int action_divider = 2131296272;
  public static final int action_image = 2131296273;

  public static final int action_text = 2131296279;
  public static final int actions = 2131296280;
  public static final int async = 2131296288;
  public static final int blocking = 2131296300;
  public static final int chronometer = 2131296312;
  public static final int forever = 2131296363;
  public static final int icon = 2131296376;
  public static final int icon_group = 2131296377;
  public static final int info = 2131296382;
  public static final int italic = 2131296385;

  public static final int line1 = 2131296393;
  public static final int line3 = 2131296394;
  public static final int normal = 2131296431;
  public static final int notification_background = 2131296432;
  public static final int notification_main_column = 2131296433;
  public static final int notification_main_column_container = 2131296434;
  public static final int right_icon = 2131296452;
  public static final int right_side = 2131296453;
  /**
   * Blank final: the static block below must assign it exactly once, or the class does not
   * compile.
   */
  public static final int tag_transition_group;

  public static final int tag_unhandled_key_event_manager;
  public static final int tag_unhandled_key_listeners;
  public static final int text = 2131296508;
  public static final int text2 = 2131296509;

  public static final int time = 2131296519;
  public static final int title = 2131296521;

  static {
    // Assigned here, these three values exist only after class initialization runs.
    tag_transition_group = 2131296505;
    tag_unhandled_key_event_manager = 2131296506;
    tag_unhandled_key_listeners = 2131296507;
  }

}
