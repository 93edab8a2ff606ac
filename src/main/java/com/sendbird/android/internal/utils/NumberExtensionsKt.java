package com.sendbird.android.internal.utils;

public final class NumberExtensionsKt {
    private static final int count(Number id) {
        return id.toString().length();
    }

    // A 13-digit value is taken to be an epoch timestamp in milliseconds.
    public static final boolean isInMilliSec(Number id) {
        return count(id) == 13;
    }
}
