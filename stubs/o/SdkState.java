// Stand-in for the Plotline SDK's in-app state (no registry here serves it): the host's redirect
// handler and callback listener that a story's button or an in-app flow hands its action to (the host
// sets neither in this app, so a redirect opens its link and a callback is dropped); whether a flow is
// showing (busy); the platform (SdkManager's framework); the fragments of the activity on screen;
// the screen name that the floating debug button shows (off); the user and session of a flow's
// analytics; and the user values and events that a flow's actions send to the stand-in server.
package o;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SdkState {
    private static final SdkState instance = new SdkState();
    private RedirectHandler redirectHandler;
    private CallbackListener callbackListener;
    private boolean busy;
    private boolean dismissed;
    private boolean floatingButtonEnabled;
    private String screenName = "";
    private ScreenNameListener screenNameListener;
    private Activity navigationContext;

    public interface ScreenNameListener {
        void onScreenName(String name);
    }

    /** The user and session that a flow's clicks are reported under. */
    public static final class FlowManager {
        public final String userId = PlotlineManager.getInstance().getUserId();
        public final String sessionId = SdkManager.getInstance().getSessionId();
    }

    /** Sends a flow's callback values to the server as the user's attributes. */
    public static final class Tracker {
        public void setProperties(Map<String, String> properties) {
            setUserInfo(new JSONObject(properties));
        }
    }

    public interface RedirectHandler {
        void onRedirect(String url);
    }

    public interface CallbackListener {
        void onCallback(Map<String, String> values);
    }

    public static SdkState getInstance() {
        return instance;
    }

    public RedirectHandler getRedirectHandler() {
        return redirectHandler;
    }

    public CallbackListener getCallbackListener() {
        return callbackListener;
    }

    public boolean isRunning() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public String getPlatform() {
        return SdkManager.getInstance().getFramework();
    }

    public Activity getNavigationContext() {
        return navigationContext;
    }

    public List<Fragment> getFragments() {
        Activity activity = PlotlineManager.getInstance().getCurrentActivity();
        return activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager().getFragments() : new ArrayList<>();
    }

    public boolean isFloatingButtonEnabled() {
        return floatingButtonEnabled;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenNameListener(ScreenNameListener listener) {
        this.screenNameListener = listener;
    }

    public FlowManager getFlowManager() {
        return new FlowManager();
    }

    public Tracker getTracker() {
        return new Tracker();
    }

    public RedirectHandler getBrowserCallback() {
        return redirectHandler;
    }

    public static void setUserInfo(JSONObject userInfo) {
        PlotlineSdk.identifyUser(userInfo);
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        PlotlineSdk.trackEvent(eventName, properties);
    }
}
