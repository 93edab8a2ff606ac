/*
 * Keeps one in-memory copy of the UTM parameters. It loads them from the preference store when the
 * instance is created and writes back on each non-null set, or removes the entry on clear.
 */
package o;

import com.app.dream11.dream11.UTMParams;

// Singleton class to hold UTM Params
// when using its getUtmParams() client should handle null as well

public class UtmParamsHolder {

    private static UtmParamsHolder instance;
    private static final Object LOCK = new Object();

    private final static String UTM_PARAM_PREF_KEY = "utm_pref_key_new";

    private UTMParams utmParams;
    private final PreferenceStore storage;

    private UtmParamsHolder(PreferenceStore storage) {
        this.storage = storage;
        this.utmParams = storage.getObject(UTM_PARAM_PREF_KEY, UTMParams.class);
    }

    public static UtmParamsHolder getInstance(PreferenceStore storage) {
        // Only the first call's storage is used; once the instance exists, later arguments are
        // ignored.
        if (null == instance) {
            synchronized (LOCK) {
                if (null == instance) {
                    instance = new UtmParamsHolder(storage);
                }
            }
        }
        return instance;
    }

    public UTMParams getUtmParams() {
        return utmParams;
    }

    public void setUtmParams(UTMParams utmParams) {
        // A null argument is ignored, so clearUtmParams is the only way to drop stored values.
        if (utmParams != null) {
            this.utmParams = utmParams;
            this.storage.putObject(UTM_PARAM_PREF_KEY, utmParams);
        }
    }

    public void clearUtmParams() {
        this.utmParams = null;
        this.storage.remove(UTM_PARAM_PREF_KEY);
    }
}
