/*
 * Checks that a task registered with SyncManager runs when an activity comes back to the
 * foreground after a stop, but not on its first start. The ForegroundSyncMonitor singleton and
 * NetworkStateHelper are released and reset in finally, so their state does not carry into other
 * tests even when an assertion fails.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import internal.NetworkStateHelper;

/** The app's start starts the foreground resync (M14). */
@RunWith(RobolectricTestRunner.class)
public class ForegroundSyncMonitorTest {

    @Test
    public void syncsOnResumeOnlyAfterAStop() {
        // A normal permission, which Android grants at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        AtomicInteger syncs = new AtomicInteger();
        // Each run of the registered task bumps syncs, so the count shows how many foreground
        // syncs happened.
        SyncManager.addTask(syncs::incrementAndGet);
        try {
            ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
            // The first create, start and resume must not count as a return to the foreground.
            assertEquals(0, syncs.get());

            // One full trip to the background and back must give exactly one sync.
            controller.pause().stop().restart().start().resume();
            assertEquals(1, syncs.get());
        } finally {
            ForegroundSyncMonitor.getInstance().release();
            NetworkStateHelper.reset();
        }
    }
}
