/*
 * Holds one process-wide DeviceHelper, built lazily from the first context passed in.
 */
package common;

import android.content.Context;

/**
 * Creates the process's device once; later calls return the same one.
 */
public final class DeviceInitializer {
    private static DeviceHelper device;

    private DeviceInitializer() {
    }

    /**
     * Synchronized so two threads racing on the first call cannot build two helpers; later calls
     * ignore the context they pass.
     */
    public static synchronized DeviceHelper initialize(Context context) {
        if (device == null) {
            device = new DeviceHelper(context);
        }
        return device;
    }
}
