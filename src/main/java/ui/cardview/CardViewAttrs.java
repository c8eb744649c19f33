/*
 * Int constants for card view attributes: background colour, corner radius, elevation, compat
 * padding and style. As static final ints they are inlined where they are used.
 */
package ui.cardview;

public final class CardViewAttrs {
    public static final int cardBackgroundColor = 2130968669;
    public static final int cardCornerRadius = 2130968670;
    public static final int cardElevation = 2130968671;
    public static final int cardMaxElevation = 2130968672;
    public static final int cardPreventCornerOverlap = 2130968673;
    public static final int cardUseCompatPadding = 2130968674;
    public static final int cardViewStyle = 2130968675;
    /**
     * The contentPadding entries cover all sides at once and then each side separately.
     */
    public static final int contentPadding = 2130968748;
    public static final int contentPaddingBottom = 2130968749;
    public static final int contentPaddingLeft = 2130968750;
    public static final int contentPaddingRight = 2130968751;
    public static final int contentPaddingTop = 2130968752;
}
