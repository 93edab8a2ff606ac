package shared;

import javax.inject.Provider;

import o.ApiCache;

/**
 * The device as the services see it.
 */
public interface Device {
    /** The device's stores (its key-value storage). */
    DeviceComponent getHaptikSdk();

    /** The API responses cached for JavaScript. */
    Provider<ApiCache> apiCacheProvider();
}
