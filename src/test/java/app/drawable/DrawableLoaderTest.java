/*
 * Checks both DrawableLoader overloads inside a fully started GuideActivity. A vector resource
 * comes back as a VectorDrawable, and a bitmap resource as a BitmapDrawable recorded as created
 * from that id. An id with no resource throws Resources.NotFoundException.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solmelin.setcallertune.Activity.GuideActivity;
import solmelin.setcallertune.R;

@RunWith(RobolectricTestRunner.class)
public class DrawableLoaderTest {
    @Test
    public void loadsVectorAndPlainDrawablesAndFailsForAMissingId() {
        // setup() takes the activity through create, start and resume, so its theme and resources
        // are ready for the loader.
        Activity context = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The README's example.
        Drawable back = DrawableLoader.getDrawable(context, R.drawable.abc_ic_ab_back_material, context.getTheme());
        Drawable play = DrawableLoader.getDrawable(context, context, R.drawable.ic_play);

        assertTrue(back instanceof VectorDrawable);
        assertTrue(play instanceof BitmapDrawable);
        assertEquals(R.drawable.ic_play, shadowOf(play).getCreatedFromResId());
        // No drawable has this id, so the loader must let the resources' exception through instead
        // of returning a drawable.
        assertThrows(Resources.NotFoundException.class, () -> DrawableLoader.getDrawable(context, context, 0x7f08ffff));
    }
}
