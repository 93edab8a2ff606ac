/*
 * Describes what the services get from the device: its stores, an API cache provider and, by
 * default, a key-value storage component.
 */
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

    /** The JSI module's key-value storage, in the app's "d11_storage" preferences. */
    default common.D11Storage.Component getComponent() {
        // Uses the application instance rather than a caller's context, and every call builds a
        // new storage chain over the same named preferences in mode 0 (Context.MODE_PRIVATE).
        android.content.Context context = com.app.dream11.dream11.DreamApplication.getInstance();
        return new common.D11Storage.Component(new common.D11Storage.Provider(
                new common.D11Storage(context.getSharedPreferences("d11_storage", 0))));
    }
}
