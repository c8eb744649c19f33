/*
 * Holds integer attribute IDs as public static final constants; all but alpha are compile-time
 * literals.
 */
package app.resid;

public final class AttrResIds {

  public static final int alpha;
  public static final int font = 2130968810;
  public static final int fontProviderAuthority = 2130968812;
  public static final int fontProviderCerts = 2130968813;

  public static final int fontProviderFetchStrategy = 2130968814;
  public static final int fontProviderFetchTimeout = 2130968815;
  public static final int fontProviderPackage = 2130968816;
  public static final int fontProviderQuery = 2130968817;
  public static final int fontStyle = 2130968818;
  public static final int fontVariationSettings = 2130968819;
  public static final int fontWeight = 2130968820;
  public static final int ttcIndex = 2130969131;

  static {
    // alpha is a blank final, so this block must assign it exactly once, and its value is not
    // inlined into callers.
    alpha = 2130968618;
  }

}
