package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

import runtime.NullChecks;

/**
 * Every property it creates shares the single SharedPreferences given at construction, so all keys
 * live in one store.
 */
public final class SharedPreferencesPropertyFactory implements PreferencesPropertyFactory {
    private final SharedPreferences preferences;

    public SharedPreferencesPropertyFactory(SharedPreferences sharedPreferences) {
        NullChecks.checkParameterNotNull(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    @Override // com.instabug.apm.configuration.PreferencesPropertyFactory
    public PreferencesProperty createProperty(String str, Object obj) {
        // A null key fails here, before any property is built.
        NullChecks.checkParameterNotNull(str, "key");
        return new SharedPreferencesProperty(this.preferences, str, obj);
    }
}
