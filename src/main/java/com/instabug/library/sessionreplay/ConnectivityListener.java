package com.instabug.library.sessionreplay;

/**
 * Told when the device's internet connection comes or goes (OfflineSyncScheduler).
 */
public interface ConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
}
