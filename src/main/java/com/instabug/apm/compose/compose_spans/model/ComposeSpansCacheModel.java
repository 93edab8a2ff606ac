/*
 * Pairs a name with a JSON string of spans; the database handler passes it, together with a
 * session id, to its mapper to build a row. Both fields may be null, and equality, hashing and
 * toString cover both.
 */
package com.instabug.apm.compose.compose_spans.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cache model for compose span persistence, holding a span name and its spans as a JSON string.
 */
public final class ComposeSpansCacheModel {
    private final String name;
    private final String spansJsonString;

    /**
     * Neither argument is null-checked, so either field may hold null.
     */
    public ComposeSpansCacheModel(String name, String spansJsonString) {
        this.name = name;
        this.spansJsonString = spansJsonString;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSpansJsonString() {
        return this.spansJsonString;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposeSpansCacheModel)) {
            return false;
        }
        ComposeSpansCacheModel composeSpansCacheModel = (ComposeSpansCacheModel) other;
        if (!Intrinsics.areEqual((Object) this.name, (Object) composeSpansCacheModel.name)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.spansJsonString, (Object) composeSpansCacheModel.spansJsonString);
    }

    /**
     * A null field counts as 0, so a model with both fields null hashes to 0, and one with only a
     * name hashes to 31 times the name's hash.
     */
    @Override
    public int hashCode() {
        String str = this.name;
        int nameHash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.spansJsonString;
        return nameHash + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ComposeSpansCacheModel(name=" + this.name + ", spansJsonString=" + this.spansJsonString + ')';
    }
}
