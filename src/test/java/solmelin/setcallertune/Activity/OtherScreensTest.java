/*
 * Robolectric checks for the remaining screens. Guide and SetCallerTune must expose a
 * NativeAdLayout, keep their ad container GONE after setup and finish on back. SetTune's grid must
 * list fourteen labelled, iconed tools, open SetCallerTune from the first tool and request a new
 * interstitial once the shown one is closed. Interstitial requests are counted from the lines the
 * ad classes log under the "InterstitialAd" tag, which ShadowLog keeps for each test.
 */
package solmelin.setcallertune.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import solmelin.setcallertune.R;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    @Test
    public void guideAndSetCallerTuneShowTheirAdSlotAndCloseOnBack() {
        // Both screens go through the same checks. After onBackPressed, isFinishing() shows that
        // the default back handling ends the activity.
        for (Class<? extends Activity> screen : List.of(GuideActivity.class, SetCallerTuneActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertTrue(activity.findViewById(2131296426) instanceof NativeAdLayout);
            assertEquals(View.GONE, activity.findViewById(2131296420).getVisibility());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void setTuneGridOpensSetCallerTuneAndRequestsInterstitials() {
        SetTuneActivity activity = Robolectric.buildActivity(SetTuneActivity.class).setup().get();
        // One logged line means setup requested the interstitial exactly once.
        List<ShadowLog.LogItem> requests = ShadowLog.getLogsForTag("InterstitialAd");
        assertEquals(1, requests.size());
        // The message carries the unit id set on the ad, so this also pins which unit is
        // requested.
        assertEquals("loadAd admob-interstitial-placeholder: no fill", requests.get(0).msg);

        GridView grid = activity.findViewById(2131296367);
        // Labels come from a string array resource and icons are listed here in grid order. Both
        // must line up with the adapter index by index, 0 to 13.
        String[] labels = activity.getResources().getStringArray(2130903040);
        int[] icons = {R.drawable.ic_pick_contact, R.drawable.ic_save_icon, R.drawable.ic_trim, R.drawable.ic_save_ringtone,
                R.drawable.ic_combine, R.drawable.ic_mix_ring, R.drawable.ic_conversion, R.drawable.ic_lyrics, R.drawable.ic_share,
                R.drawable.ic_effects, R.drawable.ic_crazy_nokia, R.drawable.ic_saveim, R.drawable.ic_voicecall, R.drawable.ic_caller_tune};
        assertEquals(14, grid.getAdapter().getCount());
        for (int i = 0; i < 14; i++) {
            // Each cell is built without a recycled view. getCreatedFromResId tells which drawable
            // resource the icon came from.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(labels[i], ((TextView) cell.findViewById(R.id.app_name)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) cell.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        }

        // Clicking position 0 must start SetCallerTuneActivity, and the request count must stay at
        // 1.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(SetCallerTuneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // Both the activity's interstitialAd field and the ad's adListener field are read by name,
        // so renaming either one breaks this test.
        AdListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "interstitialAd"), "adListener");
        // Closing the ad must make a new request, raising the count from 1 to 2.
        listener.onAdClosed();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
