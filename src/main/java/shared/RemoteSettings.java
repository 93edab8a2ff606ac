/*
 * Wraps an AppService, forwarding flag and string lookups to it and parsing one feature's JSON for
 * getBoolean.
 */
package shared;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The remote settings as the deep links read them: flags and texts of the app service, and a
 * feature's values, kept as one JSON object under the feature's name. A setting that is not set
 * is off, empty or the default.
 */
public class RemoteSettings {
    private final AppService appService;

    public RemoteSettings(AppService appService) {
        this.appService = appService;
    }

    /**
     * Returns itself, so getFeatures().isEnabled(key) and isEnabled(key) read the same value.
     */
    public RemoteSettings getFeatures() {
        return this;
    }

    public boolean isEnabled(String key) {
        return appService.isFeatureEnabled(key);
    }

    public String getString(String key) {
        return appService.getString(key);
    }

    public boolean getBoolean(String feature, String key, boolean defaultValue) {
        try {
            // "{}" is the fallback passed to getString, and malformed JSON is caught, so both
            // yield defaultValue. Example: feature x = {"a":true} gives getBoolean("x", "a",
            // false) = true, and key "b" gives false.
            return new JSONObject(appService.getString(feature, "{}")).optBoolean(key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}
