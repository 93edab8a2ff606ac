package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;
import com.garmeza.react.bridge.D11ReactNativeEventModule;
import com.garmeza.react.bridge.D11ReactNativeNavigationModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import o.ReactPackageList;

/** The event and navigation bridges (B14), taken from the package list by their JavaScript names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = D11ReactJSIModuleImplTest.App.class, shadows = {ShadowReactBridge.class, ShadowNativeMaps.Readable.class, ShadowNativeMaps.Writable.class},
        instrumentedPackages = "com.facebook.react.bridge")
public class EventAndNavigationBridgesTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void anEventAndAFlowFromJavaScriptReachTheApp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SoLoader.setInTestMode();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(activity);
        D11ReactJSIModuleImplTest.App.reactContext = context;
        Map<String, NativeModule> modules = new HashMap<>();
        for (NativeModule module : new ReactPackageList(ReactPackageList.APP_MODULES, List.of()).createNativeModules(context)) {
            modules.put(module.getName(), module);
        }

        ShadowLog.clear();
        ((D11ReactNativeEventModule) modules.get("D11EventModule")).sendEvent("ContestJoined", Map.of("contestId", 42));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AnalyticsTracker");
        String line = logs.get(logs.size() - 1).msg;
        assertTrue(line, line.startsWith("Events: ContestJoined") && line.contains("contestId=42"));

        Map<String, Serializable> props = Map.of("msg", "Join my contest");
        ((D11ReactNativeNavigationModule) modules.get("D11NavigationModule")).startFlow("SHARE_EXTERNAL", props);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join my contest", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
