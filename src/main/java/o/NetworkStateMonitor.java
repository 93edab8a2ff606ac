/*
 * Tracks whether the active network reports capabilities and publishes that state through the
 * inherited valueOf(state). values() registers a callback for validated, foreground Wi-Fi networks
 * with internet access, and valueOf() unregisters it. The callback recomputes the state on each
 * availability or loss event. $values() unregisters but ignores any exception, such as the one
 * Android throws when no callback is registered.
 */
package o;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public class NetworkStateMonitor extends ensurePositiveConstant {

    private initFromRow.values currentState;
    private final ConnectivityManager connectivityManager;

    public NetworkStateMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        // Needs connectivityManager assigned first, because currentState() queries it.
        this.currentState = this.currentState();
    }

    @Override
    protected void values() {
        // Only networks matching every capability and the Wi-Fi transport trigger the callback,
        // while currentState() checks the active network of any transport.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
        this.connectivityManager.registerNetworkCallback(networkRequest, this.networkCallback);
    }

    @Override
    protected void valueOf() {
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }

    class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

        private NetworkStateCallback() {
        }

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            if (currentState != currentState()) {
                currentState = currentState();
                valueOf(currentState());
            }
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            currentState = currentState();
            // Unlike onAvailable, a loss republishes the state without comparing it first.
            valueOf(currentState());
        }
    }

    /**
     * Field initializers run before the constructor body, so the callback already exists when
     * values() registers it.
     */
    private final NetworkStateCallback networkCallback = new NetworkStateCallback();

    public initFromRow.values currentState() {
        NetworkCapabilities networkCapabilities =
                this.connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (networkCapabilities != null) {
            return new initFromRow.values.InstrumentAction.valueOf();
        } else {
            return new initFromRow.values.valueOf();
        }
    }

    @Override
    public void $values() {
        try {
            this.valueOf();
        } catch (Exception ignored) {
        }
    }
}
