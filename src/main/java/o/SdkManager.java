package o;

import java.util.UUID;

/**
 * The Plotline SDK's state for one run of the app: the session that a web view's bridge
 * (o.WebViewBridge) must belong to before its element lookups count.
 */
public class SdkManager {
    private static SdkManager instance;

    private final String sessionId = UUID.randomUUID().toString();

    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public String getSessionId() {
        return sessionId;
    }
}
