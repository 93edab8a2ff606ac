/*
 * Tracks an analytics event through the app's tracker and reads the events that reach JavaScript
 * from a recording React context. App overrides getReactContext to return one JsEvents instance,
 * created on first use and kept in a static field, so the test reads the same recorder the app
 * writes to. The React bridge shadows and the instrumented bridge package let the bridge classes
 * run under Robolectric.
 */
package common;

import static org.junit.Assert.assertEquals;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.TestDreamApplication;
import com.app.dream11.model.NewEvents;
import com.app.dream11.react.JsEvents;
import com.app.dream11.react.ShadowArguments;
import com.app.dream11.react.ShadowReactBridge;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J3: an event that the app tracks reaches the JavaScript side as PLOTLINE_EVENT, through the
 * Plotline logger that the app's start hands to its analytics tracker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PlotlineEventLoggerTest.App.class, shadows = {ShadowArguments.class, ShadowReactBridge.class},
        instrumentedPackages = "com.facebook.react.bridge")
public class PlotlineEventLoggerTest {

    @Test
    public void aTrackedEventIsMirroredToPlotline() throws InterruptedException {
        // The tracker is taken from the app's service factory, so the event takes the same path as
        // one the app tracks itself.
        ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker()
                .track(new NewEvents("Match Joined").addProperty("matchId", "42"));

        ReadableMap event = App.js.next("PLOTLINE_EVENT");
        // Other PLOTLINE_EVENT entries may arrive first, so events are taken until the one named
        // Match Joined.
        while (!"Match Joined".equals(event.getString("eventName"))) {
            event = App.js.next("PLOTLINE_EVENT");
        }
        // Properties added with addProperty arrive as a nested eventProperties map.
        assertEquals("42", event.getMap("eventProperties").getString("matchId"));
    }

    /** The application whose React context records what is sent to JavaScript. */
    public static class App extends TestDreamApplication {
        static JsEvents js;

        @Override
        public ReactContext getReactContext() {
            // Created on the first request; later calls return the same recorder.
            if (js == null) {
                js = new JsEvents(RuntimeEnvironment.getApplication());
            }
            return js;
        }
    }
}
