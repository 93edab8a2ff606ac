/*
 * Turns a settings JSON object into Settings by picking a transform from its settings_version
 * field and passing it the current time provider.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsJsonParser {
    private final CurrentTimeProvider currentTimeProvider;

    SettingsJsonParser(CurrentTimeProvider currentTimeProvider) {
        this.currentTimeProvider = currentTimeProvider;


    }

    public Settings parseSettingsJson(JSONObject json) throws JSONException {
        return getJsonTransformForVersion(json.getInt("settings_version")).buildFromJson(this.currentTimeProvider, json);


    }

    private static SettingsJsonTransform getJsonTransformForVersion(int version) {
        // Only version 3 gets SettingsV3JsonTransform; any other value is logged and falls back to
        // the default transform.
        if (version != 3) {
            Logger.getLogger().e("Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.");
            return new DefaultSettingsJsonTransform();


        }
        return new SettingsV3JsonTransform();


    }
}
