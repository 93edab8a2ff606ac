/*
 * Checks that the app's background and foreground events travel from the home activity through the
 * in-house tracker to an analytics endpoint played by a MockWebServer. The endpoint reaches the
 * tracker through a system property that is set before startup and cleared in finally, so later
 * tests post nowhere near this server. The server fails the first batch with 500 and accepts the
 * second. The foreground event must still arrive after the failed background batch.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.TimeUnit;

import common.InHouseAnalyticsTracker;
import o.CustomDataTracker;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDreamApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsPipelineTest {

    @Test
    public void theAppsBackgroundAndForegroundEventsReachTheAnalyticsServiceInBatchesAfterAFailedOne() throws Exception {
        MockWebServer server = new MockWebServer();
        // Responses are served in the order they are queued: the first request gets 500 and the
        // second a default 200.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse());
        server.start();
        System.setProperty(InHouseAnalyticsTracker.ENDPOINT_SETTING, server.url("/").toString());
        // Android sets a default handler in every app process; the tracker hands crashes on to it.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        }
        try {
            ShowStart.start();
            ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
            // Lowers the tracker's flush interval to 1 after setup, so each lifecycle event is
            // sent promptly instead of waiting for a larger batch.
            CustomDataTracker.Companion.setFlushInterval(1);

            // Pausing and then stopping the only activity sends the app to the background, which
            // produces the AppBackground event.
            home.pause().stop();
            // takeRequest waits up to 10 seconds and returns null on a timeout. A null would make
            // event() fail, so a missing batch fails the test.
            JSONObject background = event(server.takeRequest(10, TimeUnit.SECONDS));
            assertEquals("AppBackground", background.getString("eventName"));
            assertEquals("Android", background.getString("os"));

            // The service failed that batch; the next event still goes out in the next one.
            home.start();
            assertEquals("AppForeground", event(server.takeRequest(10, TimeUnit.SECONDS)).getString("eventName"));
        } finally {
            System.clearProperty(InHouseAnalyticsTracker.ENDPOINT_SETTING);
            server.shutdown();
        }
    }

    /**
     * Asserts that the batch was posted to "/events/batch" with a non-empty JSON array body, then
     * returns the array's last event.
     */
    private static JSONObject event(RecordedRequest batch) throws Exception {
        assertEquals("/events/batch", batch.getPath());
        JSONArray events = new JSONArray(batch.getBody().readUtf8());
        assertTrue(events.length() > 0);
        // The last entry is taken because the same batch may hold earlier events.
        return events.getJSONObject(events.length() - 1);
    }
}
