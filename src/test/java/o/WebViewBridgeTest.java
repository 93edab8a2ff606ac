/*
 * Installs a WebViewBridge as the static instance, puts its WebView on screen in a Robolectric
 * activity, then drives the bridge's static request methods and reads the JavaScript they load.
 * @Before must set WebViewBridge.instance and attach the view first, since the static calls act on
 * that instance and its webView.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Plotline web-view bridge: it counts only within the SDK's current session, asks the page for
 * the searched elements by their client ids (on the web view's thread, once it is on screen), and drops requests beyond ten pending ones.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    private final WebViewBridge bridge = new WebViewBridge();

    @Before
    public void putTheBridgeOnScreen() {
        WebViewBridge.instance = bridge;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bridge.webView = new WebView(activity);
        activity.setContentView(bridge.webView);
    }

    @Test
    public void presenceIsAskedOfThePageAndPendingRequestsAreCapped() {
        bridge.ready = true;
        // Being ready is not enough: the bridge's sessionId must also equal the SDK manager's
        // current session id.
        assertFalse(WebViewBridge.isReadyAndSame());
        bridge.sessionId = SdkManager.getInstance().getSessionId();
        assertTrue(WebViewBridge.isReadyAndSame());

        WebViewBridge.requestPresence(Collections.singletonList(
                new ProfileIdentity("flow1", "page1", "shop.example", "buy", null)), new WebViewBridge.ResultCallback() { });
        // Requests are posted to the main looper, so no script loads until it is idled.
        ShadowLooper.idleMainLooper();
        // Robolectric records the last loadUrl call, and the script must carry the identity's
        // fragment and element ids as JSON.
        String script = shadowOf(bridge.webView).getLastLoadedUrl();
        assertTrue(script.contains("{\"clientFragmentId\":\"shop.example\",\"clientElementId\":\"buy\"}"));

        for (int i = 0; i < 15; i++) {
            WebViewBridge.requestElements(new WebViewBridge.ResultCallback() { });
        }
        // Sixteen requests in all leave 11 callbacks: the one from requestPresence plus 10 from
        // requestElements, with the last five dropped.
        assertEquals(11, bridge.callbacks.size());
    }

    @Test
    public void aPositionMissingFromThePageIsAnsweredWithItsRequestId() {
        // Neither ready nor sessionId is set here, yet the script still loads, so
        // requestViewPosition does not wait for readiness.
        WebViewBridge.requestViewPosition("shop.example", "buy", new WebViewBridge.ResultCallback() { });
        ShadowLooper.idleMainLooper();
        // On this fresh bridge the only key is the id of the one request just made.
        String id = bridge.callbacks.keySet().iterator().next();
        // The loaded script calls viewPosition with that generated id first, the same string that
        // keys its callback.
        assertTrue(shadowOf(bridge.webView).getLastLoadedUrl().contains("viewPosition(" + id + ", '')"));
    }
}
