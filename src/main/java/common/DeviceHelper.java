package common;

import android.content.Context;

/**
 * The device of this process: its storage lives in the app's private preferences.
 */
public class DeviceHelper implements Device {
    static final String CONFIG_STORE = "Dream11_Config_Store";

    private final Context context;
    private final DeviceStorage storage;

    DeviceHelper(Context context) {
        this.context = context;
        storage = new DeviceStorage(new ConfigStore(context.getSharedPreferences(CONFIG_STORE, Context.MODE_PRIVATE)));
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
}
