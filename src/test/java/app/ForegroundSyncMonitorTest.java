package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import internal.NetworkStateHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForegroundSyncMonitorTest {

    @Test
    public void syncsOnResumeOnlyAfterAStop() {
        Robolectric.setupContentProvider(AppContextProvider.Registrar.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        AtomicInteger syncs = new AtomicInteger();
        SyncManager.addTask(syncs::incrementAndGet);
        ForegroundSyncMonitor monitor = ForegroundSyncMonitor.getInstance();
        try {
            ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
            assertEquals(0, syncs.get());

            controller.pause().stop().restart().start().resume();
            assertEquals(1, syncs.get());
        } finally {
            monitor.release();
            NetworkStateHelper.reset();
        }
    }
}
