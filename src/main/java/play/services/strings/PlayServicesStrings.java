/*
 * Holds a single int constant for an unknown-issue message; it is inlined wherever it is
 * referenced.
 */
package play.services.strings;

public final class PlayServicesStrings {

  public static final int common_google_play_services_unknown_issue = 2131689541;
}
