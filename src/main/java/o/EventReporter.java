/*
 * Contract for reporting named analytics events with properties, and for flushing them.
 */
package o;

public interface EventReporter {
    void flush();

    void report(String eventName, String contentName, EventProperties parameters);

    void report(String eventName, String contentName, String contentId, EventProperties parameters);
}
