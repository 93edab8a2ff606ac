package common;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the app read from the config store.
 */
public final class AppSettings {
    static final String ANIMATION_ASSETS = "animation_assets";

    private final ConfigStore store;

    AppSettings(ConfigStore store) {
        this.store = store;
    }

    /** The animation files the app plays, from a comma-separated list; empty when none is set. */
    List<String> getAnimationAssets() {
        List<String> names = new ArrayList<>();
        for (String name : store.getString(ANIMATION_ASSETS, "").split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        return names;
    }
}
