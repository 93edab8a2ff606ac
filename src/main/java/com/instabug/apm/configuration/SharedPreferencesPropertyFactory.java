/*
 * Creates preferences properties that all share the one SharedPreferences instance given to the
 * constructor.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesPropertyFactory implements PreferencesPropertyFactory {
    private final SharedPreferences preferences;

    public SharedPreferencesPropertyFactory(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    @Override // com.instabug.apm.configuration.PreferencesPropertyFactory
    public PreferencesProperty createProperty(String str, Object obj) {
        Intrinsics.checkNotNullParameter(str, "key");
        // Returns the plain SharedPreferencesProperty, not the persisted subclass, so clear and
        // setValue keep the base class behaviour.
        return new SharedPreferencesProperty(this.preferences, str, obj);
    }
}
