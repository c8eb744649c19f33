/*
 * Int constants naming the base card style and its default, dark and light variants.
 */
package ui.cardview;

public final class CardViewStyles {
    public static final int Base_CardView = 2131755023;
    public static final int CardView = 2131755206;
    public static final int CardView_Dark = 2131755207;
    public static final int CardView_Light = 2131755208;
}
