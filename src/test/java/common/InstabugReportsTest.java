/*
 * Checks that an exception passed to CrashReporter.logException reaches Instabug's
 * CrashReporting.report along with the user attributes given at init. A Robolectric shadow
 * replaces the static report method with one that appends to a static list. instrumentedPackages
 * makes Robolectric instrument that class, so the shadow takes effect.
 */
package common;

import static org.junit.Assert.assertEquals;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.crash.CrashReporting;
import com.instabug.crash.models.IBGNonFatalException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** K2: with Instabug's non-fatals on, the exceptions that the app catches and reports reach it, with the user's attributes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InstabugReportsTest.ShadowCrashReporting.class, instrumentedPackages = "com.instabug.crash.CrashReporting")
public class InstabugReportsTest {
    /**
     * Static because the shadow's static method has no test instance to write to; nothing in the
     * class clears it.
     */
    static final List<IBGNonFatalException> reported = new ArrayList<>();

    @Test
    public void aCaughtExceptionIsReportedAsANonFatal() {
        InstabugInitializer.INSTANCE.init(RuntimeEnvironment.getApplication(), "token", InstaBugInvocationEvent.NONE,
                Collections.singletonMap("userId", "7"), "v1", true, false, true, true, false);

        // The report is expected to happen synchronously, since the list is read straight after
        // this call without waiting.
        o.CrashReporter.logException(new IllegalStateException("image not decoded"));

        assertEquals("image not decoded", reported.get(0).getThrowable().getMessage());
        // userId 7 comes from the attribute map passed to init and must be carried on the reported
        // exception.
        assertEquals("7", reported.get(0).getUserAttributes().get("userId"));
    }

    @Implements(CrashReporting.class)
    public static class ShadowCrashReporting {
        @Implementation
        protected static void report(IBGNonFatalException exception) {
            reported.add(exception);
        }
    }
}
