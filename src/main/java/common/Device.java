package common;

import android.content.Context;

/**
 * The device the app runs on, with its storage.
 */
public interface Device extends shared.Device {
    DeviceStorage getStorage();

    Context getContext();

    /** The config entry under the key; an entry that is not set reads as an empty string. */
    String getConfigProperty(String key);

    /** The device's id: its Settings.Secure android id, empty when it has none. */
    String getDeviceId();
}
