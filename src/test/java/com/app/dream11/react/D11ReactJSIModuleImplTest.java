/*
 * Exercises the JSI module with a real activity as the React context's current activity, so flows
 * that start screens can be observed through Robolectric's shadow of that activity. setUp builds
 * the activity, resumes the context with it and publishes the context through App, so application
 * code that asks for the React context gets this one. Each test then calls startFlow,
 * performAction or a storage or flag method. It checks the started intent, the toast, the window
 * flags or the returned value. Config values are written through ServiceFactory before the call
 * that reads them.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.TestDreamApplication;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.HashMap;

import o.ReactPackageList;

/** The JSI module, taken from the app's package list by its JavaScript name and driven as JavaScript drives it: flags and storage (B1), routes (B2), chatbot (M1), review (M2), share (M4), screenshots (M5), toast (M6), partner shop and app (M15). */
@RunWith(RobolectricTestRunner.class)
@Config(application = D11ReactJSIModuleImplTest.App.class, shadows = {ShadowReactBridge.class, ShadowNativeMaps.Readable.class, ShadowNativeMaps.Writable.class},
        instrumentedPackages = "com.facebook.react.bridge")
public class D11ReactJSIModuleImplTest {
    private Activity activity;
    private D11ReactJSIModuleImpl module;

    @Before
    public void setUp() {
        SoLoader.setInTestMode();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // onHostResume makes this activity the context's current activity, and the module starts
        // screens from it. The tests read those intents from the activity's shadow.
        context.onHostResume(activity);
        // Robolectric creates the App instance itself, so the context is handed over through a
        // static. It is reassigned in every setUp, so each test sees its own context.
        App.reactContext = context;
        // If the module list has no module named D11JSIModule, module stays null and every test
        // fails with a NullPointerException.
        module = null;
        for (NativeModule candidate : new ReactPackageList(ReactPackageList.APP_MODULES, ReactPackageList.APP_VIEW_MANAGERS).createNativeModules(context)) {
            if (candidate.getName().equals("D11JSIModule")) {
                module = (D11ReactJSIModuleImpl) candidate;
            }
        }
    }

    @Test
    public void shareExternalStartsAChooserWithTheText() {
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("msg", "Join my team");
        module.startFlow("SHARE_EXTERNAL", props);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/*", share.getType());
        assertEquals("Join my team", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void showToastShowsTheTitleAndMessage() {
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("title", "Saved");
        props.put("message", "Team updated");
        props.put("toastType", "success");
        module.performAction("showToast", props);

        // The toast joins title and message with a newline. toastType does not appear in the text.
        assertEquals("Saved\nTeam updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showToastWithoutParamsShowsNothing() {
        module.performAction("showToast", null);

        // With null params the action does not throw and shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void partnerShopOpensTheShopUrlWithTheUserAndAdvertiserIds() {
        // The configured URL already has a query, so the module appends its parameters with &.
        ServiceFactory.getInstance().getServiceProvider().getConfig().putString("shop_url", "https://shop.test/store?a=1");
        module.startFlow("ALNEREN_SHOP", null);

        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.app.dream11.dream11.WebViewerActivity.class.getName(), shop.getComponent().getClassName());
        int userId = common.FeatureProvider.getInstance().getAppFeature().getUserId();
        // userId comes from the app feature. No advertiser id is available here, so it is appended
        // as the text null.
        assertEquals("https://shop.test/store?a=1&userId=" + userId + "&advertiser_id=null", shop.getStringExtra("url"));
    }

    @Test
    public void partnerAppOpensByItsLaunchIntent() {
        // The partner app (its chosen package) installed with a launcher activity.
        ComponentName launcher = new ComponentName("com.example.partner", "com.example.partner.Home");
        // Registering the activity with a MAIN/LAUNCHER filter gives the package manager a launch
        // intent for that package.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);
        module.startFlow("ALNEREN", null);

        // This intent is started from the application, not from the activity, so it is read from
        // the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void unknownActionDoesNothing() {
        module.startFlow("NO_SUCH_FLOW", null);

        // An unknown flow name starts nothing and does not throw.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void toggleAllowScreenshotSetsAndClearsFlagSecure() {
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("shouldBlockScreenShot", true);
        module.performAction("toggle_allow_screenshot", props);
        // FLAG_SECURE is checked as a single bit, so other window flags do not affect the result.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        props.put("shouldBlockScreenShot", false);
        module.performAction("toggle_allow_screenshot", props);
        assertFalse((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void numbersAreStoredInTheNarrowestTypeAndLongsAndFractionsReadBackAsText() {
        // 3000000000 and -3000000000 lie outside int's range of -2147483648 to 2147483647, while
        // 42 fits in an int.
        module.setValueFromLocalStorage("small", "number", "42");
        module.setValueFromLocalStorage("big", "number", "3000000000");
        module.setValueFromLocalStorage("debt", "number", "-3000000000");
        module.setValueFromLocalStorage("ratio", "number", "1.5");

        // Only the int comes back as a number. The long values and the fraction come back as
        // strings. A missing key returns the default parsed as a number, so "7" gives 7.
        assertEquals(42, module.getValueFromLocalStorage("small", "number", "0"));
        assertEquals("3000000000", module.getValueFromLocalStorage("big", "number", "0"));
        assertEquals("-3000000000", module.getValueFromLocalStorage("debt", "number", "0"));
        assertEquals("1.5", module.getValueFromLocalStorage("ratio", "number", "0"));
        assertEquals(7, module.getValueFromLocalStorage("absent", "number", "7"));
    }

    @Test
    public void featureFlagsAreReadAsTheirJavaScriptTypeAndAMistypedDefaultComesBack() {
        ServiceFactory.getInstance().getServiceProvider().getConfig().putBoolean("chat_enabled", true);
        ServiceFactory.getInstance().getServiceProvider().getConfig().putString("banner_text", "Hello");

        // A flag is read with the type JavaScript names. When the default's Java type does not
        // match that name, as with the string "off" for boolean, the default itself comes back
        // even though the flag is set.
        assertEquals(true, module.getFeatureFlag("chat_enabled", "boolean", false));
        assertEquals("Hello", module.getFeatureFlag("banner_text", "string", ""));
        assertEquals("off", module.getFeatureFlag("chat_enabled", "boolean", "off"));
    }

    @Test
    public void rnFlowOpensTheHomeScreenAtTheRoute() {
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("route", "Profile");
        module.startFlow("RN_FLOW", props);

        Intent route = shadowOf(activity).getNextStartedActivity();
        // RN_FLOW opens the React home screen and passes the route prop through as a string extra.
        assertEquals(ReactHomeActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("Profile", route.getStringExtra("route"));
    }

    @Test
    public void openChatbotSdkOpensTheChatbotWithTheLaunchMessage() {
        // The config flag is set before the call, so openChatbotSdk sees it enabled.
        ServiceFactory.getInstance().getServiceProvider().getConfig().putBoolean("is_haptik_init_enable", true);
        HashMap<String, Serializable> attributes = new HashMap<>();
        attributes.put("authID", "user-7");
        module.openChatbotSdk(attributes, null, "Help", "Withdrawal");

        java.util.List<o.SignupTracker.Conversation> conversations = o.SignupTracker.getConversations();
        // The last conversation's quick reply is the fourth argument, the launch message. authID
        // from the attributes becomes the signup auth id.
        assertEquals("Withdrawal", conversations.get(conversations.size() - 1).quickReplyText);
        assertEquals("user-7", o.SignupTracker.getSignupData().getAuthId());
    }

    @Test
    public void inAppReviewThatPlayCannotRunOpensTheStorePage() {
        module.performAction("inAppReview", null);
        // The review request cannot run under Robolectric, and its failure is handled on the main
        // looper. Idling the looper for up to five seconds lets that failure and the store-page
        // fallback run before the assertion.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    /** The application whose React context is the one the test drives. */
    public static class App extends TestDreamApplication {
        /**
         * setUp assigns this before each test. getReactContext returns whatever was last assigned,
         * which is null before the first setUp.
         */
        public static ReactContext reactContext;

        @Override
        public ReactContext getReactContext() {
            return reactContext;
        }
    }
}
