/*
 * Checks how InstabugInitializer starts the Instabug SDK under a plain Application, so the app's
 * own startup does not initialise it first. The helper always passes the same token, user
 * attributes and flags, and varies only the enabled argument. With enabled set, the SDK is built
 * and its features turn on; with it cleared, every feature getter stays false even though the
 * other flags are true.
 */
package common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.library.Instabug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstabugInitializerTest {

    private static void init(boolean enabled) {
        InstabugInitializer.INSTANCE.init(RuntimeEnvironment.getApplication(), "token", InstaBugInvocationEvent.NONE,
                Collections.singletonMap("userId", "7"), "v1", true, true, true, enabled, true);
    }

    @Test
    public void enabledStartBuildsTheSdkAndTurnsItsFeaturesOn() throws InterruptedException {
        init(true);
        // The SDK builds on its own thread, which posts to the main looper.
        for (int i = 0; i < 100 && !Instabug.isBuilt(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(Instabug.isBuilt());
        assertTrue(InstabugInitializer.INSTANCE.isNetworkLoggingEnabled());
        assertTrue(InstabugInitializer.INSTANCE.isCrashReportingEnabled());
    }

    @Test
    public void disabledStartKeepsEveryFeatureOffWhateverItsFlag() {
        // No waiting is needed here: the getters are expected to be false straight after init.
        init(false);

        assertFalse(InstabugInitializer.INSTANCE.isNetworkLoggingEnabled());
        assertFalse(InstabugInitializer.INSTANCE.isCrashReportingEnabled());
        assertFalse(InstabugInitializer.INSTANCE.isUserEventEnabled());
    }
}
