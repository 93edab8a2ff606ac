package common;

import android.content.Context;

import javax.inject.Provider;

import o.ApiCache;
import shared.DeviceComponent;

/**
 * The device of this process: its storage lives in the app's private preferences.
 */
public class DeviceHelper implements Device {
    static final String CONFIG_STORE = "Dream11_Config_Store";
    static final String KEY_VALUE_STORE = "D11Storage";

    private final Context context;
    private final DeviceStorage storage;
    private final KeyValueStorage keyValueStorage;
    private final ApiCache apiCache;

    DeviceHelper(Context context) {
        this.context = context;
        storage = new DeviceStorage(new ConfigStore(context.getSharedPreferences(CONFIG_STORE, Context.MODE_PRIVATE)));
        keyValueStorage = new PreferenceKeyValueStorage(context.getSharedPreferences(KEY_VALUE_STORE, Context.MODE_PRIVATE));
        apiCache = new ApiCache(context);
    }

    @Override
    public DeviceStorage getStorage() {
        return storage;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getConfigProperty(String key) {
        return storage.getConfigStore().getString(key, "");
    }

    @Override
    public DeviceComponent getHaptikSdk() {
        return () -> keyValueStorage;
    }

    @Override
    public Provider<ApiCache> apiCacheProvider() {
        return () -> apiCache;
    }
}
