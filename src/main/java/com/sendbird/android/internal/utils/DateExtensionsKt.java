/*
 * Formats an epoch-millisecond timestamp with a caller-supplied pattern in the US locale,
 * returning null when the pattern is invalid.
 */
package com.sendbird.android.internal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateExtensionsKt {
    public static final String toDateString(long j, String str) {
        Intrinsics.checkNotNullParameter(str, "pattern");
        try {
            return new SimpleDateFormat(str, Locale.US).format(new Date(j));
        } catch (Exception unused) {
            return null;
        }
    }
}
