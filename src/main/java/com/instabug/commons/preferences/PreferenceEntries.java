/*
 * Builds a PreferenceEntry from a key/default pair, casting the pair's first element to the String
 * key.
 */
package com.instabug.commons.preferences;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceEntries {
    public static final PreferenceEntry createPreference(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "keyValue");
        return new PreferenceEntry((String) pair.getFirst(), pair.getSecond());
    }
}
