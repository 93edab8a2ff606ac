package com.instabug.apm.configuration;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

/** Creates a typed preference-backed property for a key and its default value. */
public interface PreferencePropertyFactory {
    <T> PreferencesProperty<T> create(String key, T defaultValue);

    /** The same property under the name some configurations call. */
    default <T> PreferencesProperty<T> createProperty(String key, T defaultValue) {
        return create(key, defaultValue);
    }
}
