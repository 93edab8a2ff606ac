package shared;

/**
 * Starts the event services once the app's dependencies exist.
 */
public class EventServicesManager {
    private volatile boolean started;

    public void start() {
        started = true;
    }

    private volatile String uri = "";

    /** The deep link the engagement SDK (CleverTap) last opened the app with; empty when none. */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri == null ? "" : uri;
    }
}
