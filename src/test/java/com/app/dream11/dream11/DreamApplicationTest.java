/*
 * Tests application startup as driven by ShowStart with a lazily created test application. The
 * first test checks that onCreate runs to its end and that launching brings ReactHomeActivity to
 * RESUMED with its title, current-activity tracking, impression session and React root in place.
 * The second test serves experiments from a MockWebServer at startup and checks how they combine
 * with a remote flag. It also checks that a later malformed answer leaves the stored experiments
 * alone.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import common.ConfigStore;
import common.ExperimentFetcher;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import sdk.ExperimentDataSource;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDreamApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DreamApplicationTest {

    @Test
    public void startRunsOnCreateToItsEndAndResumesTheLauncher() throws Exception {
        DreamApplication application = (DreamApplication) ShowStart.start();
        // The last steps of onCreate: the dependencies, the session flag and the Rx error handler.
        assertTrue(application.isSessionStarted());
        assertNotNull(application.getAppComponent());
        assertNotNull(ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker());
        assertNotNull(RxJavaPlugins.getErrorHandler());

        Activity activity = ShowStart.launch();

        assertTrue(activity instanceof ReactHomeActivity);
        assertEquals(Lifecycle.State.RESUMED, ((ReactHomeActivity) activity).getLifecycle().getCurrentState());
        assertEquals("Fantasy sports app", activity.getTitle().toString());
        // The application must report the launched activity as its current one.
        assertSame(activity, application.getCurrentActivity());
        // The first started activity stamps the impression session.
        assertNotNull(application.getRemoteConfig().getString("impression_session", null));
        // The React root of the JavaScript entry sits in the home screen's container.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.react_root_container)).getChildAt(0);
        // The first child of the React root is a TextView whose text ends with the entry name, so
        // this checks which JavaScript entry was loaded.
        assertTrue(((TextView) root.getChildAt(0)).getText().toString().endsWith("d11_react_native"));
    }

    @Test
    public void experimentsFetchedFromTheServiceTurnCertificateTransparencyOnOnlyWithTheRemoteFlag() throws Exception {
        MockWebServer server = new MockWebServer();
        // MockWebServer dispatches on its own threads, so the fetch count is kept in an
        // AtomicInteger.
        AtomicInteger fetches = new AtomicInteger();
        // The first fetch gets the experiments, every later one a malformed answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getAndIncrement returns 0 only for the first request, so only that request gets
                // the object form of the experiment.
                return new MockResponse().setBody(fetches.getAndIncrement() == 0
                        ? "{\"should_enable_domain_monitoring\":{\"show\":true}}" : "{\"should_enable_domain_monitoring\":[1]}");
            }
        });
        server.start();
        // Set before start, so the fetch made during startup goes to the mock server.
        System.setProperty(ExperimentDataSource.ENDPOINT_SETTING, server.url("/experiments").toString());
        try {
            DreamApplication application = (DreamApplication) ShowStart.start();
            ConfigStore config = application.getRemoteConfig();
            // The startup fetch must carry a deviceId query parameter.
            assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().contains("deviceId="));
            awaitExperimentFlag(config, true);
            // The fetched experiment alone leaves certificate transparency off; it turns on only
            // once the remote flag should_enable_certificate_transparency is also true.
            assertFalse(application.shouldEnableCertTransparency());
            config.putBoolean("should_enable_certificate_transparency", true);
            assertTrue(application.shouldEnableCertTransparency());

            // A malformed answer fails the fetch and keeps the experiments fetched before.
            config.putBoolean("certificate_transparency_experiment_enabled", false);
            // Clearing the copied flag first means the wait below passes only if the fetch
            // listener runs again after the failed fetch and copies the kept experiment back.
            ExperimentFetcher.INSTANCE.fetch();
            awaitExperimentFlag(config, true);
            // The stored experiments under STORE_KEY must still hold the first, object-form
            // answer.
            assertTrue(config.getString(ExperimentDataSource.STORE_KEY, "").contains("\"show\":true"));
        } finally {
            System.clearProperty(ExperimentDataSource.ENDPOINT_SETTING);
            server.shutdown();
        }
    }

    /** Waits for the fetch listener to copy the experiment into the remote config. */
    private static void awaitExperimentFlag(ConfigStore config, boolean value) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds; when the deadline passes, assertTrue fails the
        // test.
        long deadline = System.currentTimeMillis() + 10_000;
        // The default is the opposite of the wanted value, so a key that has not been written yet
        // counts as not reached.
        while (config.getBoolean("certificate_transparency_experiment_enabled", !value) != value) {
            assertTrue(System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
