/*
 * Singleton that keeps each named time in a concurrent map and passes it on as an attribute to
 * PerfTracer.
 */
package common;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the load times (epoch millis, as text) of the app's launch steps by name.
 */
public final class LoadTimeRecorder {
    public static final LoadTimeRecorder INSTANCE = new LoadTimeRecorder();

    private final ConcurrentHashMap<String, String> times = new ConcurrentHashMap<>();

    private LoadTimeRecorder() {
    }

    public void record(String eventName, String timeInMillis) {
        // A repeated name overwrites the time stored before it.
        times.put(eventName, timeInMillis);
        PerfTracer.INSTANCE.setAttribute(eventName, timeInMillis);
    }
}
