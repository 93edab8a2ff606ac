/*
 * start and stop only forward to onStart and onStop; the subclass calls onStateChanged to pass a
 * Connectivity.State to every registered listener.
 */
package app;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches a state between start and stop and tells its listeners of each change that the subclass
 * reports through onStateChanged.
 */
public abstract class StateMonitor {

    public interface Listener {
        void onStateChanged(Connectivity.State state);
    }

    /**
     * Copy-on-write: a dispatch iterates a snapshot, so listeners added or removed meanwhile do
     * not affect it.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void start() {
        onStart();
    }

    public void stop() {
        onStop();
    }

    protected abstract void onStart();

    protected abstract void onStop();

    protected void onStateChanged(Connectivity.State state) {
        for (Listener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public void addListener(Listener listener) {
        // addIfAbsent keeps duplicates out, so a second registration is ignored.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
