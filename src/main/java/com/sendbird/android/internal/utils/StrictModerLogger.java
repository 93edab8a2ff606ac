/*
 * Serves as both a per-thread and a VM-wide StrictMode violation listener, and both callbacks run
 * the same filter. Each one renders the violation's full stack trace, message included, to a
 * string and scans the shared allow-list for a substring. The first hit returns silently;
 * otherwise the violation goes to Logger.e.
 */
package com.sendbird.android.internal.utils;

import android.os.StrictMode;
import android.os.strictmode.Violation;

import com.sendbird.android.internal.log.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.ExceptionsKt;

// Logs StrictMode violations unless the stack trace mentions an allow-listed entry.
public final class StrictModerLogger implements StrictMode.OnThreadViolationListener,
        StrictMode.OnVmViolationListener {
    public static final StrictModerLogger INSTANCE = new StrictModerLogger();
    /**
     * Entries are matched as case-sensitive substrings anywhere in the trace text, so either a
     * class name or a fragment of the violation message works.
     */
    private static final List<String> allowList = CollectionsKt.listOf(new String[] { "com.android.commands.am.Instrument$TextStatusReporter", "androidx.test.runner.AndroidJUnitRunner", "Untagged socket detected;" });

    private StrictModerLogger() {
    }

    @Override
    public void onThreadViolation(Violation v) {
        String stackTraceToString = ExceptionsKt.stackTraceToString(v);
        Iterable<String> iterable = allowList;
        // An empty collection skips the scan, and then every violation is logged.
        if (!(iterable instanceof Collection) || !((Collection<?>) iterable).isEmpty()) {
            Iterator<String> iterator = iterable.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (StringsKt.contains(stackTraceToString, iterator.next(), false)) {
                    return;
                }
            }
        }
        Logger.e("StrictMode policy violation:", v);
    }

    @Override
    public void onVmViolation(Violation v) {
        // Applies the same filter as onThreadViolation, so a change to the allow-list affects both
        // callbacks.
        String stackTraceToString = ExceptionsKt.stackTraceToString(v);
        Iterable<String> iterable = allowList;
        if (!(iterable instanceof Collection) || !((Collection<?>) iterable).isEmpty()) {
            Iterator<String> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (StringsKt.contains(stackTraceToString, it.next(), false)) {
                    return;
                }
            }
        }
        Logger.e("StrictMode policy violation:", v);
    }
}
