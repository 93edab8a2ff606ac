// Stand-in for the Plotline SDK's in-app state (no registry here serves it): here only the host's
// redirect handler and callback listener that a story's button hands its action to; the host sets
// neither in this app, so a redirect opens its link and a callback is dropped.
package o;

import java.util.Map;

public final class SdkState {
    private static final SdkState instance = new SdkState();
    private RedirectHandler redirectHandler;
    private CallbackListener callbackListener;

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
}
