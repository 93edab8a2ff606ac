/*
 * Reports the network as online only when the capabilities include both capability codes 12 and
 * 16.
 */
package com.sendbird.android.internal;

import android.net.NetworkCapabilities;

public final class NetworkReceiverKt {
    public static final boolean isOnline(NetworkCapabilities capabilities) {
        return capabilities.hasCapability(12) && capabilities.hasCapability(16);
    }
}
