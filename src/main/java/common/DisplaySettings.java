/*
 * Copies the font scale and night-mode state of a Configuration into the config store under two
 * keys. initialize takes them from the system resources at startup. applyTo rewrites them from a
 * given context's configuration, so the last call wins.
 */
package common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps the display settings (font scale, dark mode) of the device in the config store, where
 * the screens read them.
 */
public final class DisplaySettings {
    static final String FONT_SCALE = "display_font_scale";
    static final String DARK_MODE = "display_dark_mode";

    private final ConfigStore store;

    private DisplaySettings(ConfigStore store) {
        this.store = store;
    }

    public static DisplaySettings forStore(ConfigStore store) {
        return new DisplaySettings(store);
    }

    /** At startup: the system's current settings. */
    public static void initialize(ConfigStore store) {
        forStore(store).write(Resources.getSystem().getConfiguration());
    }

    public void applyTo(Context context) {
        write(context.getResources().getConfiguration());
    }

    private void write(Configuration configuration) {
        // The font scale is stored as text; for example 1.15f is written as "1.15".
        store.putString(FONT_SCALE, String.valueOf(configuration.fontScale));
        // Masking uiMode keeps only the night bits, so both night-no and undefined store false.
        store.putBoolean(DARK_MODE, (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }
}
