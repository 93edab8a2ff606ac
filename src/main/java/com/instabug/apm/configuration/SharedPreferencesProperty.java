/*
 * Binds a base preferences property, built from a key and a default value, to the
 * SharedPreferences instance that getPref returns.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

import kotlin.jvm.internal.Intrinsics;

public class SharedPreferencesProperty extends PreferencesProperty {
    private final SharedPreferences prefs;

    public SharedPreferencesProperty(SharedPreferences sharedPreferences, String str, Object obj) {
        // Java requires super to be called first, so the base class receives the key before it is
        // null-checked here.
        super(str, obj);
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(str, "key");
        this.prefs = sharedPreferences;
    }

    @Override // com.instabug.library.internal.sharedpreferences.PreferencesProperty
    public SharedPreferences getPref() {
        return this.prefs;
    }
}
