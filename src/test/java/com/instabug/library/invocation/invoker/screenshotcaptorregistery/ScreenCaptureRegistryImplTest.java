/*
 * Checks that screen capture detection is reported as supported only when the context holds the
 * DETECT_SCREEN_CAPTURE permission, and never for a null context.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureRegistryImplTest {

    @Test
    public void screenCaptureIsDetectedOnlyWithItsPermission() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(ScreenCaptureRegistryImpl.Companion.isScreenCaptureSupported(app));
        assertFalse(ScreenCaptureRegistryImpl.Companion.isScreenCaptureSupported(null));

        // The application starts without the permission, so granting it on the shadow is the only
        // change between the false and true results.
        shadowOf(app).grantPermissions("android.permission.DETECT_SCREEN_CAPTURE");

        assertTrue(ScreenCaptureRegistryImpl.Companion.isScreenCaptureSupported(app));
    }
}
