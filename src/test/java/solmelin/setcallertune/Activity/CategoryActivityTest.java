/*
 * Drives CategoryActivity, the launcher screen, through its start-up checks, its three menu
 * entries and its back handling. launch() builds it from the package's launch intent. menu() also
 * drains the intents started at start-up, so later getNextStartedActivity calls see only what a
 * menu tap starts. The ad calls leave log lines under NativeAd and InterstitialAd, which the tests
 * read. With no fill, the loading dialog goes away as soon as the looper runs and the chosen
 * screen opens.
 */
package solmelin.setcallertune.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import solmelin.setcallertune.Splash.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private CategoryActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Also confirms that the manifest makes CategoryActivity the launch entry.
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    /** The menu after start, with the permission request it started already taken. */
    private CategoryActivity menu() {
        CategoryActivity activity = launch();
        // The empty body is intended: each check pops one started intent, until none are left.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        return activity;
    }

    @Test
    public void launcherShowsMenuAndHidesAdSlotOnNoFill() {
        CategoryActivity activity = launch();
        assertEquals("Caller Tunes", ((TextView) activity.findViewById(2131296334)).getText().toString());
        assertEquals("Guide", ((TextView) activity.findViewById(2131296375)).getText().toString());
        assertEquals("Ring Tunes", ((TextView) activity.findViewById(2131296499)).getText().toString());
        // The native ad load must be the first thing logged under NativeAd.
        assertTrue(ShadowLog.getLogsForTag("NativeAd").get(0).msg.startsWith("loadAd fb-native-placeholder"));
        // With no fill, the ad slot is set to GONE and takes no space.
        assertEquals(View.GONE, activity.findViewById(2131296420).getVisibility());
    }

    @Test
    public void startAsksForWriteSettingsAndPermissionsOnlyWhenMissing() {
        String[] checked = {"android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECEIVE_BOOT_COMPLETED",
                "android.permission.MODIFY_AUDIO_SETTINGS"};
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED makes write settings read as not allowed, so start must open the
        // manage-write-settings screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ShadowActivity denied = shadowOf(launch());
        Intent settings = denied.getNextStartedActivity();
        // Other intents may come first, so they are skipped until the settings screen is found.
        while (!"android.settings.action.MANAGE_WRITE_SETTINGS".equals(settings.getAction())) {
            settings = denied.getNextStartedActivity();
        }
        assertEquals("package:solmelin.setcallertune", settings.getDataString());
        ShadowActivity.PermissionsRequest request = denied.getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        // The request carries the activity's permissions field, in the same order, with request
        // code 100.
        assertArrayEquals(new CategoryActivity().permissions, request.requestedPermissions);

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(checked);
        ShadowActivity granted = shadowOf(launch());
        // With write settings allowed and every checked permission granted, start opens nothing
        // and requests nothing.
        assertNull(granted.getNextStartedActivity());
        assertNull(granted.getLastRequestedPermission());
    }

    private static LoadingDialog shownDialog(CategoryActivity activity) {
        // LoadingDialog is shown with an empty tag; pending transactions run first so
        // findFragmentByTag can find it.
        activity.getFragmentManager().executePendingTransactions();
        return (LoadingDialog) activity.getFragmentManager().findFragmentByTag("");
    }

    @Test
    public void menuViewsShowLoadingDialogThenOpenTheirScreenOnNoFill() {
        CategoryActivity activity = menu();
        int[] views = {2131296334, 2131296375, 2131296499};
        Class<?>[] screens = {CallerTuneActivity.class, GuideActivity.class, RingTuneActivity.class};
        for (int i = 0; i < views.length; i++) {
            // The tap only shows the non-cancelable dialog, and no screen opens until the looper
            // runs.
            activity.findViewById(views[i]).performClick();
            LoadingDialog dialog = shownDialog(activity);
            assertTrue(dialog.getDialog().isShowing());
            assertFalse(dialog.isCancelable());
            assertNull(shadowOf(activity).getNextStartedActivity());

            // Idling delivers the no-fill result, which dismisses the dialog and then starts the
            // screen.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(dialog.getDialog());
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loadedInterstitialIsShownAndScreenOpensWhenItIsDismissed() {
        CategoryActivity activity = menu();
        // One ad object is shared by all three listeners, and its show call is logged as "show
        // id".
        InterstitialAd ad = new InterstitialAd(activity, "id");
        LoadingDialog[] dialogs = new LoadingDialog[3];
        for (int i = 0; i < 3; i++) {
            dialogs[i] = new LoadingDialog();
            // Distinct tags keep all three dialogs on the fragment manager at the same time.
            dialogs[i].show(activity.getFragmentManager(), "" + i);
        }
        activity.getFragmentManager().executePendingTransactions();
        InterstitialAdListener[] listeners = {new CategoryInterstitialCallerTuneListener(activity, dialogs[0], ad),
                new CategoryInterstitialGuideListener(activity, dialogs[1], ad), new CategoryInterstitialRingTuneListener(activity, dialogs[2], ad)};
        Class<?>[] screens = {CallerTuneActivity.class, GuideActivity.class, RingTuneActivity.class};
        for (int i = 0; i < 3; i++) {
            ShadowLog.clear();
            // onAdLoaded must dismiss that listener's dialog and show the ad without opening a
            // screen yet.
            listeners[i].onAdLoaded(ad);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(dialogs[i].getDialog());
            assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.startsWith("show id"));
            assertNull(shadowOf(activity).getNextStartedActivity());

            // The screen opens only once the interstitial is dismissed.
            listeners[i].onInterstitialDismissed(ad);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        CategoryActivity activity = launch();
        // The first press only shows a warning.
        activity.onBackPressed();
        assertEquals("click back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After exactly 2000 ms the earlier press no longer counts, so this press warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Cleared so the assertion below sees a new toast, not the first one.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("click back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 1900 ms after the last warning is still inside the window, so this press finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
