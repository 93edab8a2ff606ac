/*
 * Runs position and presence queries inside a shared WebView by injecting JavaScript. Each request
 * draws a random result id, stores the caller's callback under it in callbacks, then posts a
 * script that measures elements and calls a page-side interface with that id and a JSON string.
 * The bridge is a lazily created singleton whose webView must be set before any request; ready and
 * sessionId record whether it matches the current SDK session.
 */
package o;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewBridge {

    /**
     * Created on the first get() call and reused by every static request method.
     */
    public static WebViewBridge instance;
    public boolean ready = false;
    public String sessionId = "";
    public WebView webView;
    /**
     * Callbacks waiting for a reply, keyed by result id; requests stop registering once more than
     * 10 are stored.
     */
    public Map<String, ResultCallback> callbacks = new HashMap<>();

    public static WebViewBridge get() {
        if (instance == null) {
            instance = new WebViewBridge();
        }
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * True only when the bridge is ready and its sessionId equals SdkManager's current one.
     */
    public static boolean isReadyAndSame() {
        return WebViewBridge.get().isReady() && WebViewBridge.get().sessionId.equals(SdkManager.getInstance().getSessionId());
    }

    /**
     * Draws a value from 0 to 9,999,999; the digits-only string is later spliced into scripts as a
     * bare number literal, and a repeated id replaces the older callback entry.
     */
    public static String newId() {
        return String.valueOf(new Random().nextInt(10000000));
    }


    public interface ResultCallback {
    }

    // Requests the positions of all visible elements
    public static void requestElements(ResultCallback callback) {
        final String resultId = newId();
        // With 11 or more pending callbacks the request is dropped before registering, so the
        // callback is not stored.
        if (WebViewBridge.get().callbacks.size() > 10) {
            return;
        }
        // The callback is stored before the script is posted, so it is in place before the page
        // can answer.
        WebViewBridge.get().callbacks.put(resultId, callback);
        // post runs the script load on the view's UI thread, where WebView calls must be made.
        WebViewBridge.get().webView.post(new Runnable() {
            @Override
            public void run() {
                // The script treats an element as hidden when it has no offsetParent, zero width
                // or height, or no id, or when it starts above or left of the viewport or ends
                // more than 1 px past its right or bottom edge. In a 400 px wide viewport a right
                // edge of 401 passes and 401.5 fails. Each element that is not hidden is sent with
                // the page hostname and its rounded position.
                WebViewBridge.get().webView.loadUrl("javascript:(function() { " +
                        "var url = new URL(window.location.href);" +
                        "var hostname = url.hostname;" +
                        "var elements = document.getElementsByTagName('*');" +

                        "function isHidden(el) {" +
                        "var rect = el.getBoundingClientRect(); " +
                        "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || " +
                        "rect.top < 0 || rect.left < 0 || " +
                        "rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                        "};" +
                        "var elementsArray = [];" +
                        "for (var i = 0; i < elements.length; i++) {" +
                        "var element = elements[i];" +
                        "var rect = element.getBoundingClientRect();" +
                        "var elementObject = {" +
                        "    'clientFragmentId':  hostname," +
                        "    'clientElementId': element.id," +
                        "    'position': {" +
                        "        'x': Math.round(rect.left)," +
                        "        'y': Math.round(rect.top)," +
                        "        'width': Math.round(rect.width)," +
                        "        'height': Math.round(rect.height)," +
                        "     }" +
                        "};" +
                        "if (!isHidden(element)) elementsArray.push(elementObject);" +
                        "}" +
                        "window.Plotline.allElements(" + resultId + ", JSON.stringify(elementsArray));" +
                        "})()");
            }
        });
    }

    public static void requestViewPosition(final String fragmentName, final String elementId, ResultCallback callback) {
        final String resultId = newId();
        if (WebViewBridge.get().callbacks.size() > 10) {
            return;
        }
        WebViewBridge.get().callbacks.put(resultId, callback);
        WebViewBridge.get().webView.post(new Runnable() {
            @Override
            public void run() {
                // Replies with an empty string when the page hostname differs from fragmentName or
                // the element is missing or hidden, otherwise with one rounded position;
                // JSONObject.quote turns both names into quoted, escaped string literals.
                WebViewBridge.get().webView.loadUrl("javascript:(function() { " +
                        "var url = new URL(window.location.href);" +
                        "var hostname = url.hostname;" +
                        "function isHidden(el) {" +
                        "var rect = el.getBoundingClientRect(); " +
                        "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || " +
                        "rect.top < 0 || rect.left < 0 || " +
                        "rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                        "};" +
                        "if (hostname !== " + JSONObject.quote(fragmentName) + ") {" +
                        "window.Plotline.viewPosition(" + resultId + ", '');" +
                        " return;" +
                        "}" +
                        "var element = document.getElementById(" + JSONObject.quote(elementId) + ");" +
                        "if (!element || isHidden(element)) {" +
                        "window.Plotline.viewPosition(" + resultId + ", '');" +
                        " return;" +
                        "}" +
                        "var rect = element.getBoundingClientRect();" +
                        "var position = {" +
                        "        'x': Math.round(rect.left)," +
                        "        'y': Math.round(rect.top)," +
                        "        'width': Math.round(rect.width)," +
                        "        'height': Math.round(rect.height)," +
                        "};" +
                        "window.Plotline.viewPosition(" + resultId + ", JSON.stringify(position));" +
                        "})()");
            }
        });
    }

    /**
     * Checks many elements at once: the list is serialized to JSON on the calling thread and
     * embedded as an array literal. The page replies with the entries whose clientFragmentId
     * equals its hostname and whose clientElementId names a visible element; an empty list gives
     * an empty reply array.
     */
    public static void requestPresence(List<ProfileIdentity> elements, ResultCallback callback) {

        final String resultId = newId();
        if (WebViewBridge.get().callbacks.size() > 10) {
            return;
        }
        WebViewBridge.get().callbacks.put(resultId, callback);
        JSONArray searchArray = new JSONArray();
        for (ProfileIdentity element : elements) {
            searchArray.put(element.toJson());
        }

        WebViewBridge.get().webView.post(new Runnable() {
            @Override
            public void run() {
                WebViewBridge.get().webView.loadUrl("javascript:(function() { " +
                        "function isHidden(el) {" +
                        "var rect = el.getBoundingClientRect(); " +
                        "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || " +
                        "rect.top < 0 || rect.left < 0 || " +
                        "rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                        "};" +
                        "var url = new URL(window.location.href);" +
                        "var hostname = url.hostname;" +

                        "var elementSearchObjects = " + searchArray.toString() + ";" +

                        "var elementSearchObjectsPresent = [];" +
                        "for (let i = 0; i < elementSearchObjects.length; i++) {" +
                        "   var searchObj = elementSearchObjects[i];" +
                        "   if (searchObj.clientFragmentId !== hostname) continue;" +
                        "   var element = document.getElementById(searchObj.clientElementId);" +
                        "   if (!element || isHidden(element)) continue;" +
                        "       elementSearchObjectsPresent.push(searchObj);" +
                        "} " +

                        "window.Plotline.areViewsPresentJS(" + resultId + ", JSON.stringify(elementSearchObjectsPresent));" +
                        "})()");
            }
        });

    }

}
