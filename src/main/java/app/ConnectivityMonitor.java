/*
 * Static bridge from NetworkStateHelper to ConnectivityState listeners. Every public method except
 * removeListener first calls ensureStarted, which starts NetworkStateHelper once a context is
 * available. Each added listener is wrapped in a NetworkMonitor.Listener and kept in the map, so
 * removeListener can find and unregister that exact wrapper.
 */
package app;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import internal.NetworkMonitor;
import internal.NetworkStateHelper;

/**
 * Connectivity as ForegroundSyncMonitor asks for it: the state from NetworkStateHelper, and its
 * changes as ConnectivityState.Change. Starts NetworkStateHelper with the application's context on
 * first use.
 */
public final class ConnectivityMonitor {
    /**
     * Maps each caller's listener to the wrapper registered with NetworkStateHelper. The map is
     * concurrent, so adding and removing need no lock.
     */
    private static final Map<ConnectivityState.Listener, NetworkMonitor.Listener> listeners = new ConcurrentHashMap<>();
    /**
     * Read and written only inside the synchronized ensureStarted.
     */
    private static boolean started;

    private ConnectivityMonitor() {
    }

    private static synchronized void ensureStarted() {
        Context context = AppContextProvider.getContext();
        // If AppContextProvider has no context yet, nothing starts and the next call tries again.
        if (!started && context != null) {
            NetworkStateHelper.init(context);
            started = true;
        }
    }

    public static boolean isConnected() {
        ensureStarted();
        // Boolean.TRUE.equals makes a null answer count as not connected; the same holds for
        // isWifiConnected.
        return Boolean.TRUE.equals(NetworkStateHelper.isNetworkConnected());
    }

    public static boolean isWifiConnected() {
        ensureStarted();
        return Boolean.TRUE.equals(NetworkStateHelper.isWifiConnected());
    }

    public static void addListener(ConnectivityState.Listener listener) {
        ensureStarted();
        // Any Connected state, Available included, becomes Change.Connected; every other state
        // becomes Change.Disconnected. A new Change object is made for each notification.
        NetworkMonitor.Listener forward = state -> listener.onChange(state instanceof Connectivity.State.Connected
                ? new ConnectivityState.Change.Connected() : new ConnectivityState.Change.Disconnected());
        listeners.put(listener, forward);
        NetworkStateHelper.addNetworkListener(forward);
    }

    public static void removeListener(ConnectivityState.Listener listener) {
        // Removing a listener that was never added finds no wrapper and does nothing.
        NetworkMonitor.Listener forward = listeners.remove(listener);
        if (forward != null) {
            NetworkStateHelper.removeNetworkListener(forward);
        }
    }
}
