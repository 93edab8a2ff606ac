/*
 * Turns an Android Configuration into a map of serializable values for the JavaScript side. The
 * Companion singleton mirrors a Kotlin companion object, so Java calls
 * ConfigurationParams.Companion.fromConfiguration.
 */
package common;

import android.content.res.Configuration;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The parts of a configuration change that the JavaScript side reacts to.
 */
public final class ConfigurationParams {
    public static final Companion Companion = new Companion();

    private ConfigurationParams() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Null when there is no configuration. */
        public HashMap<String, Serializable> fromConfiguration(Configuration configuration) {
            if (configuration == null) {
                return null;
            }
            HashMap<String, Serializable> params = new HashMap<>();
            params.put("fontScale", configuration.fontScale);
            // Every orientation other than landscape, including undefined, is reported as
            // portrait.
            params.put("orientation", configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
            // Masking uiMode keeps only the night bits, so UI-type bits such as car or TV mode do
            // not affect darkMode.
            params.put("darkMode", (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
            // The locale key is left out entirely when the locale list is empty.
            if (!configuration.getLocales().isEmpty()) {
                params.put("locale", configuration.getLocales().get(0).toLanguageTag());
            }
            return params;
        }
    }
}
