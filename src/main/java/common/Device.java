package common;

/**
 * The device the app runs on, with its storage.
 */
public interface Device extends shared.Device {
    DeviceStorage getStorage();
}
