/*
 * Contract to record a named load time and to read the clock.
 */
package common;

public interface LaunchTimeMarkers {
    void markLoadTime(String eventName, long timeInMillis);

    long getCurrentTime();
}
