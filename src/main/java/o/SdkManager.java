/*
 * A lazily created, process-wide singleton. It holds a random session id fixed when the instance
 * is made, the current user and an optional event listener. getUser never returns null, because an
 * id-less user exists from construction on. recordEvent only writes a debug log line and does not
 * touch the listener.
 */
package o;

import android.util.Log;

import java.util.UUID;

import org.json.JSONObject;

/**
 * The Plotline SDK's state for one run of the app: the session that a web view's bridge
 * (o.WebViewBridge) must belong to before its element lookups count, the signed-in user, the
 * framework that hosts the SDK (React Native here: the app's Plotline calls come from JavaScript)
 * and the listener that hears the SDK's events.
 */
public class SdkManager {
    private static SdkManager instance;

    private final String sessionId = UUID.randomUUID().toString();

    /**
     * Synchronized so that concurrent first calls create only one instance. Every later call
     * returns that same object.
     */
    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** What hears the SDK's events (ViewFinder.logEvent): their name and metadata. */
    public interface EventListener {
        void onEvent(String eventName, JSONObject metadata);
    }

    public static final class User {
        private final String id;

        User(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    private User user = new User(null);
    /**
     * Null until setEventListener is called, so callers of getEventListener must handle null.
     */
    private EventListener eventListener;

    /** The SDK's start for a user. */
    public void start(String userId) {
        // Each call makes a new User that overwrites the previous one, and passing null brings
        // back an id-less user.
        user = new User(userId);
    }

    public User getUser() {
        return user;
    }

    public String getFramework() {
        return "REACT_NATIVE";
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Notes an event of the SDK in the log. */
    public static void recordEvent(String eventName, JSONObject metadata) {
        // When metadata is null, only the name is logged, for example "event open". Otherwise the
        // JSON text follows after a space.
        Log.d("Plotline", "event " + eventName + (metadata != null ? " " + metadata : ""));
    }
}
