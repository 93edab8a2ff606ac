/*
 * Runs the story bar against a MockWebServer. The dispatcher answers only requests whose token
 * parameter is token-1. It sends the groups JSON for paths starting with /stories and the products
 * JSON for every other path. The server URL goes into a system property that the repository reads;
 * it is set before each test and cleared after. storyBar mounts the view, sends the init prop,
 * waits for groups and takes the loaded event from JsEvents. await and idle pump the main looper
 * so replies posted from the server's thread run.
 */
package com.fentavio.storyly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11.react.JsEvents;
import com.app.dream11.react.ShadowNativeMaps;
import com.app.dream11.react.ShadowReactBridge;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.soloader.SoLoader;
import com.fentavio.storyly.storylypresenter.StorylyPlayer;

import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import o.ReactPackageList;
import o.StorylyRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Storyly story bar (I1-I3), taken from the package list by its JavaScript name, on the stand-in Storyly server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowReactBridge.class, ShadowNativeMaps.Readable.class, ShadowNativeMaps.Writable.class},
        instrumentedPackages = "com.facebook.react.bridge")
public class StorylyViewTest {
    // Two groups of one story each. Only s1 lists a product, p1, which is why the shopping test
    // opens group 0.
    private static final String GROUPS = "{\"status\":\"OK\",\"data\":{\"groups\":["
            + "{\"id\":\"g1\",\"title\":\"Match day\",\"iconUrl\":\"\",\"stories\":[{\"id\":\"s1\",\"title\":\"Jerseys are here\","
            + "\"mediaUrl\":\"\",\"shareUrl\":\"https://stories.example/s1\",\"productIds\":[\"p1\"]}]},"
            + "{\"id\":\"g2\",\"title\":\"Highlights\",\"iconUrl\":\"\",\"stories\":[{\"id\":\"s2\",\"title\":\"Last over\","
            + "\"mediaUrl\":\"\",\"shareUrl\":\"https://stories.example/s2\",\"productIds\":[]}]}]}}";
    // The product reply nests a second JSON document, as an escaped string, under data.id; p1 has
    // price 1000 and discount 800.
    private static final String PRODUCTS = "{\"status\":\"HAS_PRODUCT\",\"data\":{\"id\":"
            + "\"{\\\"products\\\":[{\\\"id\\\":\\\"p1\\\",\\\"name\\\":\\\"Team jersey\\\",\\\"price\\\":1000,\\\"discount\\\":800,"
            + "\\\"imageUrl\\\":\\\"\\\",\\\"description\\\":\\\"Home kit\\\"}]}\"}}";

    private final MockWebServer server = new MockWebServer();
    private JsEvents js;
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other token, a missing one included, is refused with 401.
                if (!"token-1".equals(request.getRequestUrl().queryParameter("token"))) return new MockResponse().setResponseCode(401);
                // Paths are matched by prefix, so product lookups and any other non-stories path
                // get PRODUCTS.
                return new MockResponse().setBody(request.getPath().startsWith("/stories") ? GROUPS : PRODUCTS);
            }
        });
        server.start();
        // Set before any view exists, so the repository already points at this server when the
        // view first loads.
        System.setProperty(StorylyRepository.SERVER_SETTING, server.url("/").toString());
        SoLoader.setInTestMode();
        // JsEvents serves as the React context and records the events sent to JavaScript, which
        // the tests read with next and sent.
        js = new JsEvents(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so the setting cannot reach other tests in the same JVM.
        System.clearProperty(StorylyRepository.SERVER_SETTING);
        server.shutdown();
    }

    private StorylyView storyBar() throws Exception {
        // A raw ViewManager lets updateProperties take the StorylyView without a generic cast; it
        // stays null if no manager has the name.
        ViewManager manager = null;
        for (ViewManager<?, ?> candidate : new ReactPackageList(List.of(), ReactPackageList.APP_VIEW_MANAGERS).createViewManagers(js)) {
            if (candidate.getName().equals("STStoryly")) manager = candidate;
        }
        StorylyView view = (StorylyView) manager.createView(7, new ThemedReactContext(js, activity), null, null, null);
        activity.setContentView(view);
        // storylyId is the token the requests carry; token-1 is the only one the dispatcher
        // accepts.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("storylyInit", JavaOnlyMap.of("storylyId", "token-1"))));
        // Groups appear only after the reply is posted to the main looper, so the view is polled.
        await(() -> !view.getGroups().isEmpty());
        js.next("onStorylyLoaded");
        return view;
    }

    // Depth-first search, the view itself first, for the first TextView whose text equals the
    // string; returns null when none does.
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the main looper run the answers that the server's thread posts, until the condition holds. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of real time, after which the failing assertion ends the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep gives the server's thread time to deliver; the idle then runs
            // whatever it posted.
            Thread.sleep(5);
            idle(10);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theStoryBarLoadsTwoGroupsFromTheServerAndOpensOne() throws Exception {
        StorylyView view = storyBar();

        // The bar has one child per group.
        assertEquals(2, view.getBar().getChildCount());
        assertNotNull(withText(view.getBar().getChildAt(1), "Highlights"));
        // Tapping the second group opens its first story and reports both ids to JavaScript.
        view.getBar().getChildAt(1).performClick();

        ReadableMap opened = js.next("onStoryOpen");
        assertEquals("g2", opened.getString("groupId"));
        assertEquals("s2", opened.getString("storyId"));
        assertTrue(view.getPlayer().isShowing());
        assertEquals("Last over", view.getPlayer().getTitle().getText().toString());
    }

    @Test
    public void aTokenThatTheServerRefusesLoadsNoGroups() throws Exception {
        // The view is built by hand because storyBar would wait for groups that a refused token
        // never brings.
        ViewManager manager = null;
        for (ViewManager<?, ?> candidate : new ReactPackageList(List.of(), ReactPackageList.APP_VIEW_MANAGERS).createViewManagers(js)) {
            if (candidate.getName().equals("STStoryly")) manager = candidate;
        }
        // Tag 8 and the token expired, which the dispatcher answers with 401.
        StorylyView view = (StorylyView) manager.createView(8, new ThemedReactContext(js, activity), null, null, null);
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("storylyInit", JavaOnlyMap.of("storylyId", "expired"))));
        await(() -> js.sent("onStorylyLoadFailed"));

        // One request only: no retry had been made by the time the failure event was sent.
        assertEquals(1, server.getRequestCount());
        assertTrue(view.getGroups().isEmpty());
        assertEquals(0, view.getBar().getChildCount());
    }

    @Test
    public void aProductOfTheStoryIsAddedToTheCartAndCheckedOut() throws Exception {
        StorylyView view = storyBar();
        // Group 0 holds s1, the story that lists a product.
        view.getBar().getChildAt(0).performClick();
        StorylyPlayer player = view.getPlayer();
        // The shop button turns visible asynchronously, so it is polled.
        await(() -> player.getShopButton().getVisibility() == View.VISIBLE);

        player.getShopButton().performClick();
        // The product name is searched in the product list's window; the click then goes to the
        // card's parent.
        View card = withText(player.getProductList().getValue().getWindow().getDecorView(), "Team jersey");
        ((View) card.getParent()).performClick();
        // One second of looper time for the add-to-cart step to post and show the cart container.
        idle(1000);
        View checkout = withText(player.getCartContainer(), "Go to checkout");
        assertEquals(View.VISIBLE, player.getCartContainer().getVisibility());
        ((View) checkout.getParent()).performClick();
        // Another second for checkout to post its event.
        idle(1000);

        ReadableMap checkedOut = js.next("onCheckout");
        // The total is 800, the discount field of the one jersey added, not its price of 1000.
        assertEquals(800.0, checkedOut.getDouble("totalPrice"), 0.001);
        assertEquals("INR", checkedOut.getString("currency"));
    }

    @Test
    public void theStoryLinkIsCopiedAndTheRowShowsItForAWhile() throws Exception {
        StorylyView view = storyBar();
        view.getBar().getChildAt(1).performClick();

        view.getPlayer().getShareButton().performClick();
        // Row 0 of the share sheet is the copy-link row.
        View copyRow = view.getPlayer().getShareSheet().getRows().getChildAt(0);
        copyRow.performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://stories.example/s2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(withText(copyRow, "Copied!"));
        // The row shows Copied! right after the copy and reads Copy link again once 2.5 s of
        // looper time have passed.
        idle(2500);
        assertNotNull(withText(copyRow, "Copy link"));
    }
}
