/*
 * Robolectric test of AdContainerView as a container. It checks that the ad settings come back
 * unchanged, that an empty view measures to its AdSize in pixels, and that once it has a child it
 * measures to that child and centres it within its laid-out bounds.
 */
package ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdContainerViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsItsSettingsCentresItsChildAndMeasuresToItsAdSizeWhenEmpty() {
        // The README's example.
        AdContainerView adView = new AdContainerView(context);
        AdSize banner = new AdSize(320, 50);
        AdListener listener = new AdListener() {
        };
        adView.setAdSize(banner);
        adView.setAdUnitId("your-ad-unit-id");
        adView.setAdListener(listener);

        // assertSame, not assertEquals: the getters must return the very objects that were passed
        // in.
        assertSame(banner, adView.getAdSize());
        assertEquals("your-ad-unit-id", adView.getAdUnitId());
        assertSame(listener, adView.getAdListener());

        // UNSPECIFIED with size 0 sets no limit, so the measured size comes only from the view's
        // own sizing rule.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        adView.measure(unspecified, unspecified);
        assertEquals(banner.getWidthInPixels(context), adView.getMeasuredWidth());
        assertEquals(banner.getHeightInPixels(context), adView.getMeasuredHeight());

        View child = new View(context);
        adView.addView(child, new ViewGroup.LayoutParams(300, 40));
        adView.measure(unspecified, unspecified);
        assertEquals(300, adView.getMeasuredWidth());
        assertEquals(40, adView.getMeasuredHeight());
        // Laid out at 320x60 with a 300x40 child, the spare 20 px of width and 20 px of height
        // split evenly, giving left 10, top 10 and right 310.
        adView.layout(0, 0, 320, 60);
        assertEquals(10, child.getLeft());
        assertEquals(10, child.getTop());
        assertEquals(310, child.getRight());
    }
}
