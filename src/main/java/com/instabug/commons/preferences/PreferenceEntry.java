package com.instabug.commons.preferences;

/** A preference's key with the value it has when nothing is stored. */
public final class PreferenceEntry {
    private final String key;
    private final Object defaultValue;

    public PreferenceEntry(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
