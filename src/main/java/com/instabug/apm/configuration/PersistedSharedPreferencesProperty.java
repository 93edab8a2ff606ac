/*
 * A shared-preferences property whose clear and setValue go through the base class's
 * persisted-value methods, clearPersistedValue and persistValue, instead of the inherited
 * behaviour.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public class PersistedSharedPreferencesProperty extends SharedPreferencesProperty {
    public PersistedSharedPreferencesProperty(SharedPreferences sharedPreferences, String str, Object obj) {
        super(sharedPreferences, str, obj);
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(str, "key");
    }

    @Override // com.instabug.library.internal.sharedpreferences.PreferencesProperty
    public void clear() {
        clearPersistedValue();
    }

    @Override // com.instabug.library.internal.sharedpreferences.PreferencesProperty
    public void setValue(Object obj, KProperty property, Object obj2) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Only the new value is written. The thisRef argument is ignored, and property is
        // null-checked but otherwise unused.
        persistValue(obj2);
    }
}
