package com.instabug.apm.configuration;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

/** Creates a preference-backed property for a key and its default value. */
public interface PreferencesPropertyFactory {
    PreferencesProperty createProperty(String key, Object defaultValue);
}
