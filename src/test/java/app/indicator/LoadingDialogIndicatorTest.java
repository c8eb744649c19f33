/*
 * Shows a LoadingDialog on a CategoryActivity and steps the main looper frame by frame to check
 * the BallPulseIndicator it draws. While the dialog is shown, each of the three scales stays
 * between 0.3 and 1, each dips below 0.35 at some point, and the balls are out of step. Once the
 * dialog is dismissed, the indicator stops and its scales no longer change.
 */
package app.indicator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import solmelin.setcallertune.Activity.CategoryActivity;
import solmelin.setcallertune.Splash.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogIndicatorTest {
    @Test
    public void dialogPulsesThreeBallsStaggeredUntilItGoes() {
        // With the choreographer paused, animation frames advance only when the test calls idleFor
        // on the main looper.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog();
        dialog.show(activity.getFragmentManager(), "loading");
        activity.getFragmentManager().executePendingTransactions();
        BallPulseIndicator indicator = (BallPulseIndicator) ((ImageView) dialog.getView()).getDrawable();
        assertTrue(indicator.isRunning());

        float[] min = {1f, 1f, 1f};
        boolean staggered = false;
        // 75 frames of 16 ms cover 1.2 s, and the test needs every ball to reach its low point
        // within that time.
        for (int frame = 0; frame < 75; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (int i = 0; i < 3; i++) {
                assertTrue(indicator.scales[i] >= 0.3f && indicator.scales[i] <= 1f);
                min[i] = Math.min(min[i], indicator.scales[i]);
            }
            // One frame where neighbouring balls differ is enough; balls 0 and 2 may still match.
            staggered |= indicator.scales[0] != indicator.scales[1] && indicator.scales[1] != indicator.scales[2];
        }
        for (int i = 0; i < 3; i++) {
            assertTrue(min[i] < 0.35f);
        }
        assertTrue(staggered);

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(indicator.isRunning());
        // Copied before idling 300 ms, so any animation frame that still ran would show up as a
        // changed scale.
        float[] stopped = indicator.scales.clone();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertArrayEquals(stopped, indicator.scales, 0f);
    }
}
