/*
 * Robolectric checks that six screens wire their native ad the same way. Each screen is built,
 * then checkBinding drives that screen's listener by hand: first a no-fill error, then a load.
 * Afterwards it inspects the views the listener changed. The listener is built with the activity,
 * the activity's NativeAdLayout and the activity again, so it works on the same view tree the
 * screen inflated. The NativeAd here has no texts and never loads, so the checks cover layout and
 * click wiring, not ad content.
 */
package solmelin.setcallertune.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdBindingTest {
    /**
     * setup() runs the activity through create, start, resume and visible. Its layout is therefore
     * inflated before any view is looked up.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The generic findViewById casts at this call, so a view of another type under this id throws
     * ClassCastException here.
     */
    private static NativeAdLayout adLayout(Activity activity) {
        return activity.findViewById(2131296426);
    }

    /** onError hides the ad container; onAdLoaded puts the ad layout, filled, into the NativeAdLayout. */
    private static void checkBinding(Activity activity, NativeAd nativeAd, NativeAdListener listener) {
        View adContainer = activity.findViewById(2131296420);
        // The container is forced visible first, so the GONE check below proves that onError hid
        // it. Without this, the check would also pass for a container that was simply hidden from
        // the start.
        adContainer.setVisibility(View.VISIBLE);
        listener.onError(nativeAd, AdError.NO_FILL);
        assertEquals(View.GONE, adContainer.getVisibility());

        // The load comes after the error on the same listener. Binding must therefore work even
        // though the container is still hidden.
        listener.onAdLoaded(nativeAd);
        NativeAdLayout adLayout = adLayout(activity);
        // Exactly one child: the inflated ad view sits directly in the NativeAdLayout.
        assertEquals(1, adLayout.getChildCount());
        View adView = adLayout.getChildAt(0);
        ViewGroup choices = adView.findViewById(2131296282);
        // The choices container must hold exactly one AdOptionsView, built for this ad and layout.
        assertEquals(1, choices.getChildCount());
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        View callToAction = adView.findViewById(2131296419);
        // The ad's call-to-action text is null here, so hasCallToAction() is false. The view is
        // then expected INVISIBLE, not GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, callToAction.getVisibility());
        // registerViewForInteraction sets click listeners only on the views in clickableViews. Two
        // of these views must therefore be in that list and the third must not.
        assertTrue(adView.findViewById(2131296425).hasOnClickListeners());
        assertTrue(callToAction.hasOnClickListeners());
        assertFalse(adView.findViewById(2131296418).hasOnClickListeners());
    }

    /**
     * All screens run in one test, so the first failing screen hides the results of the screens
     * after it.
     */
    @Test
    public void everyScreenBindsItsNativeAd() {
        CategoryActivity category = start(CategoryActivity.class);
        // The nativeAd field is read directly from the activity, so it must stay visible to this
        // package.
        checkBinding(category, category.nativeAd, new CategoryNativeAdListener(category, adLayout(category), category));
        CallerTuneActivity callerTune = start(CallerTuneActivity.class);
        checkBinding(callerTune, callerTune.nativeAd, new NativeAdCallback(callerTune, adLayout(callerTune), callerTune));
        GuideActivity guide = start(GuideActivity.class);
        checkBinding(guide, guide.nativeAd, new GuideNativeAdListener(guide, adLayout(guide), guide));
        RingTuneActivity ringTune = start(RingTuneActivity.class);
        checkBinding(ringTune, ringTune.nativeAd, new RingTuneNativeAdListener(ringTune, adLayout(ringTune), ringTune));
        SetCallerTuneActivity setCallerTune = start(SetCallerTuneActivity.class);
        checkBinding(setCallerTune, setCallerTune.nativeAd,
                new SetCallerTuneNativeAdListener(setCallerTune, adLayout(setCallerTune), setCallerTune));
        SetTuneActivity setTune = start(SetTuneActivity.class);
        checkBinding(setTune, setTune.nativeAd, new SetTuneNativeAdListener(setTune, adLayout(setTune), setTune));
    }
}
