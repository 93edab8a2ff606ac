// Stand-in for the Plotline SDK's public entry (no registry here serves it), on o.PlotlineManager:
// a widget's user identity goes to /sdk/attribute/register, its events are tracked as the app's;
// debug mode and the host's platform listener are not set by this app.
package internal;

import java.util.Map;

import o.PlotlineManager;

import org.json.JSONObject;

public final class Plotline {
    private static final Plotline instance = new Plotline();
    private boolean debug;
    private PlatformListener platformListener;

    public interface PlatformListener {
        void callback(Map<String, String> values);
    }

    public static Plotline getInstance() {
        return instance;
    }

    public boolean isDebug() {
        return debug;
    }

    public PlatformListener getPlatformListener() {
        return platformListener;
    }

    public static void identify(JSONObject attributes) {
        PlotlineManager.getInstance().send("registerAttribute", attributes, null);
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        PlotlineManager.track(eventName, properties, PlotlineManager.getInstance().getCurrentActivity());
    }
}
