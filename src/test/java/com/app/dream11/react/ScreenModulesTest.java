/*
 * Checks that the orientation and picture-in-picture modules act only when the React context's
 * current activity is ReactHomeActivity. Each test resumes a context on an activity, calls both
 * modules through that context, and then reads the activity's own state.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenModulesTest {

    /**
     * Resuming the context on the activity is what makes it the activity the modules act on.
     */
    private ReactApplicationContext jsOn(Activity activity) {
        ReactApplicationContext context = new ReactApplicationContext(activity.getApplication());
        context.onHostResume(activity);
        return context;
    }

    @Test
    public void jsTurnsTheHomeScreenAndPutsItInPictureInPicture() {
        // A fully set-up home screen, so its requested orientation and picture-in-picture state
        // are real.
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        ReactApplicationContext context = jsOn(home);

        new ScreenOrientationModule(context).changeOrientationTo(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        new PictureInPictureModule(context).enterPIPMode();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        assertTrue(home.isInPictureInPictureMode());
    }

    @Test
    public void otherScreensAreLeftAsTheyAre() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = jsOn(other);

        new ScreenOrientationModule(context).changeOrientationTo(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        new PictureInPictureModule(context).enterPIPMode();

        // UNSPECIFIED is a plain activity's default, so this shows the module never changed it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, other.getRequestedOrientation());
        assertFalse(other.isInPictureInPictureMode());
    }
}
