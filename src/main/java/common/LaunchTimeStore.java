/*
 * Singleton holding one start time as text; volatile, so a value set on one thread is seen by all
 * others.
 */
package common;

/**
 * The time the app process started, kept for the launch-time events.
 */
public final class LaunchTimeStore {
    public static final LaunchTimeStore INSTANCE = new LaunchTimeStore();

    private volatile String appStartTime;

    private LaunchTimeStore() {
    }

    public void setAppStartTime(String appStartTime) {
        this.appStartTime = appStartTime;
    }
}
