/*
 * Sends events and a flow through the event and navigation modules the way React Native dispatches
 * a module method. It then checks the analytics batches received by a local MockWebServer and the
 * chooser intent started from the current activity. The endpoint property, the default
 * uncaught-exception handler and the io scheduler are all set before the application exists.
 * tearDown undoes the scheduler hook, the system property and the server, so none of them reach
 * other tests.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JsModuleCalls;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.InHouseAnalyticsTracker;
import o.CustomDataTracker;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import o.ReactPackageList;

/**
 * The event and navigation bridges (B14), taken from the package list by their JavaScript names and
 * called as React Native calls a module's method: each event reaches the analytics service (onEvent's
 * answer comes back), a flow starts its screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = D11ReactJSIModuleImplTest.App.class, shadows = {ShadowReactBridge.class, ShadowNativeMaps.Readable.class, ShadowNativeMaps.Writable.class},
        instrumentedPackages = "com.facebook.react.bridge")
public class EventAndNavigationBridgesTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        System.clearProperty(InHouseAnalyticsTracker.ENDPOINT_SETTING);
        server.shutdown();
    }

    @Test
    public void anEventAndAFlowFromJavaScriptReachTheApp() throws Exception {
        // The app's analytics tracker sends its events to the analytics service at its start's setting.
        server.start();
        // The tracker finds its endpoint through this system property, so it is set before the
        // application is created.
        System.setProperty(InHouseAnalyticsTracker.ENDPOINT_SETTING, server.url("/").toString());
        // Android sets a default handler in every app process; the tracker hands crashes on to it.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        }
        // With the lazy application, this first call creates it, after the endpoint and handler
        // are in place.
        RuntimeEnvironment.getApplication();
        // io work runs synchronously on the calling thread, so events are queued as soon as each
        // call returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(activity);
        // The App static from the JSI test is reused, so the application returns this context.
        D11ReactJSIModuleImplTest.App.reactContext = context;
        Map<String, NativeModule> modules = new HashMap<>();
        // An empty view-manager list is passed, since only native modules are needed.
        for (NativeModule module : new ReactPackageList(ReactPackageList.APP_MODULES, List.of()).createNativeModules(context)) {
            modules.put(module.getName(), module);
        }

        // A flush interval of 1 makes the tracker send batches promptly instead of holding events
        // back.
        CustomDataTracker.Companion.setFlushInterval(1);
        NativeModule events = modules.get("D11EventModule");
        // Numbers are passed as doubles, the form JavaScript numbers take on the bridge. The
        // service still receives them readable as ints.
        JsModuleCalls.call(events, "sendEvent", "ContestJoined", JavaOnlyMap.of("contestId", 42.0));
        JsModuleCalls.call(events, "sendCodegenEvent", "TeamCreated", JavaOnlyMap.of("teamId", 7.0));
        // onEvent returns a value to JavaScript, and an empty string is expected.
        assertEquals("", JsModuleCalls.call(events, "onEvent", "ContestViewed", JavaOnlyMap.of("contestId", 9.0)));
        Map<String, JSONObject> sent = new HashMap<>();
        List<String> names = List.of("ContestJoined", "TeamCreated", "ContestViewed");
        // Takes one batch at a time until all three names are seen. Each wait is capped at ten
        // seconds. If no batch arrives, the loop stops and the assertions below fail on the
        // missing event.
        for (RecordedRequest batch; !sent.keySet().containsAll(names) && (batch = server.takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            // Each request body is a JSON array of events. Because they are keyed by eventName, a
            // repeated name keeps its last copy.
            JSONArray batchEvents = new JSONArray(batch.getBody().readUtf8());
            for (int i = 0; i < batchEvents.length(); i++) {
                sent.put(batchEvents.getJSONObject(i).getString("eventName"), batchEvents.getJSONObject(i));
            }
        }
        assertEquals(42, sent.get("ContestJoined").getInt("contestId"));
        assertEquals(7, sent.get("TeamCreated").getInt("teamId"));
        assertEquals(9, sent.get("ContestViewed").getInt("contestId"));

        // The navigation module's SHARE_EXTERNAL flow starts the same chooser as the JSI module's,
        // from the resumed activity.
        JsModuleCalls.call(modules.get("D11NavigationModule"), "startFlow", "SHARE_EXTERNAL", JavaOnlyMap.of("msg", "Join my contest"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join my contest", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
