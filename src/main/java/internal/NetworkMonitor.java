/*
 * Wraps a connectivity state monitor built from the system ConnectivityManager. The private
 * constructor makes create the only way to obtain one, and create starts the monitor before
 * returning it. Listeners are handed straight through to the underlying monitor, and release stops
 * it.
 */
package internal;

import android.content.Context;
import android.net.ConnectivityManager;

import app.NetworkStateMonitor;
import app.StateMonitor;

/**
 * The running connectivity monitor behind NetworkStateHelper: a started NetworkStateMonitor whose
 * changes go to the listeners added here, until release stops it.
 */
public final class NetworkMonitor {

    public interface Listener extends StateMonitor.Listener {
    }

    private final NetworkStateMonitor monitor;

    private NetworkMonitor(NetworkStateMonitor monitor) {
        this.monitor = monitor;
    }

    static NetworkMonitor create(Context context) {
        NetworkStateMonitor monitor = new NetworkStateMonitor(context,
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Started before it is wrapped, so a monitor from create is already running when the first
        // listener is added.
        monitor.start();
        return new NetworkMonitor(monitor);
    }

    void addListener(Listener listener) {
        monitor.addListener(listener);
    }

    void removeListener(Listener listener) {
        monitor.removeListener(listener);
    }

    void release() {
        monitor.stop();
    }
}
