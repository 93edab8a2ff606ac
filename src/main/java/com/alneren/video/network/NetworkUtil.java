/*
 * Tracks whether the device has a usable network as an int, 1 for connected and 0 for not, and
 * tells registered listeners when that value changes. One shared instance comes from getInstance.
 * register must be called with a Context before any updates arrive. After that, a default-network
 * callback on API 24 and up, or a connectivity broadcast receiver on older releases, feeds
 * updateNetworkType. That method is the only place networkType changes, and it calls listeners
 * only when the value actually flips.
 */
package com.alneren.video.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class NetworkUtil {
    private static NetworkUtil instance;
    /**
     * Starts at 0, so the first connected report notifies listeners even if the device was already
     * online.
     */
    private int networkType = 0;
    private List<Listener> listeners = new ArrayList<>();
    private NetworkChangeReceiver receiver = new NetworkChangeReceiver();
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network connectedNetwork) {
            // Any default network that becomes available counts as 1 here, without the transport
            // check that getCurrentNetworkType applies.
            updateNetworkType(1);
        }

        @Override
        public void onBlockedStatusChanged(Network network, boolean z) {
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        }

        @Override
        public void onLosing(Network network, int i) {
        }

        @Override
        public void onLost(Network network) {
            updateNetworkType(0);
        }

        @Override
        public void onUnavailable() {
            updateNetworkType(0);
        }
    };

    public static NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public void register(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            ((ConnectivityManager) context.getSystemService("connectivity")).registerDefaultNetworkCallback(networkCallback);
            return;
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // On each broadcast the receiver reads the current state through getCurrentNetworkType.
        context.registerReceiver(receiver, intentFilter);
    }

    public int getNetworkType() {
        return this.networkType;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Behaves exactly like addListener: a listener already in the list is not added twice.
     */
    public void registerListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void updateNetworkType(int i) {
        // Repeated reports of the same state are ignored, so listeners hear only transitions.
        if (i != networkType) {
            networkType = i;
            for (Listener listener : this.listeners) {
                listener.onNetworkTypeChanged(networkType);
            }
        }
    }

    // Returns 1 when connected over wifi, cellular or ethernet, else 0.
    public int getCurrentNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        try {
            // API 23 and up use NetworkCapabilities, and older releases fall back to the
            // NetworkInfo API.
            if (Build.VERSION.SDK_INT >= 23) {
                if (connectivityManager.getActiveNetwork() == null) {
                    return 0;
                }
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities == null) {
                    return 0;
                }
                // A network carrying only other transports, such as Bluetooth, falls through to
                // the final return of 0.
                if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3)) {
                    return 1;
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.isConnected()) {
                        // Legacy type codes 1, 0 and 9 are the ConnectivityManager wifi, mobile
                        // and ethernet types.
                        if (activeNetworkInfo.getType() == 1) {
                            return 1;
                        }
                        if (activeNetworkInfo.getType() == 0) {
                            return 1;
                        }
                        if (activeNetworkInfo.getType() == 9) {
                            return 1;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // This line is also reached after any exception from the connectivity queries, because the
        // exception is swallowed.
        return 0;
    }

    public interface Listener {
        void onNetworkTypeChanged(int i);
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored, which leaves networkType unchanged.
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                if (getCurrentNetworkType(context) == 0) {
                    updateNetworkType(0);
                } else {
                    updateNetworkType(1);
                }
            }
        }
    }
}
