package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import runtime.NullChecks;
import kotlin.reflect.KProperty;

public class PersistedSharedPreferencesProperty extends SharedPreferencesProperty {
    public PersistedSharedPreferencesProperty(SharedPreferences sharedPreferences, String str, Object obj) {
        super(sharedPreferences, str, obj);
        NullChecks.checkParameterNotNull(sharedPreferences, "sharedPreferences");
        NullChecks.checkParameterNotNull(str, "key");
    }

    @Override // com.instabug.library.internal.sharedpreferences.PreferencesProperty
    public void clear() {
        clearPersistedValue();
    }

    @Override // com.instabug.library.internal.sharedpreferences.PreferencesProperty
    public void setValue(Object obj, KProperty property, Object obj2) {
        NullChecks.checkParameterNotNull(property, "property");
        persistValue(obj2);
    }
}
