/*
 * One accessor hands modules a common.KeyValueStorage.
 */
package shared;

import common.KeyValueStorage;

/**
 * The stores that the device gives the app's modules.
 */
public interface DeviceComponent {
    KeyValueStorage storage();
}
