package solmelin.setcallertune.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private CategoryActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    @Test
    public void launcherShowsMenuAndHidesAdSlotOnNoFill() {
        CategoryActivity activity = launch();
        assertEquals("Caller Tunes", ((TextView) activity.findViewById(2131296334)).getText().toString());
        assertEquals("Guide", ((TextView) activity.findViewById(2131296375)).getText().toString());
        assertEquals("Ring Tunes", ((TextView) activity.findViewById(2131296499)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("NativeAd").get(0).msg.startsWith("loadAd fb-native-placeholder"));
        assertEquals(View.GONE, activity.findViewById(2131296420).getVisibility());
    }

    @Test
    public void startAsksForWriteSettingsAndPermissionsOnlyWhenMissing() {
        String[] checked = {"android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECEIVE_BOOT_COMPLETED",
                "android.permission.MODIFY_AUDIO_SETTINGS"};
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ShadowActivity denied = shadowOf(launch());
        Intent settings = denied.getNextStartedActivity();
        while (!"android.settings.action.MANAGE_WRITE_SETTINGS".equals(settings.getAction())) {
            settings = denied.getNextStartedActivity();
        }
        assertEquals("package:solmelin.setcallertune", settings.getDataString());
        ShadowActivity.PermissionsRequest request = denied.getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new CategoryActivity().permissions, request.requestedPermissions);

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(checked);
        ShadowActivity granted = shadowOf(launch());
        assertNull(granted.getNextStartedActivity());
        assertNull(granted.getLastRequestedPermission());
    }
}
