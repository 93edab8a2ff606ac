package common;

/**
 * The thread an analytics tracker works on.
 */
public class TrackerThread {
}
