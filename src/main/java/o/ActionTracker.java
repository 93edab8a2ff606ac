/*
 * Two calls that each take an action name; the implementation decides what each one records.
 */
package o;

/**
 * Records actions by name.
 */
public interface ActionTracker {
    void track(String action);

    void register(String action);
}
