package shared;

/**
 * Starts the event services once the app's dependencies exist.
 */
public class EventServicesManager {
    private volatile boolean started;

    public void start() {
        started = true;
    }
}
