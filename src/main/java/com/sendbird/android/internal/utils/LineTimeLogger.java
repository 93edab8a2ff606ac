/*
 * Records wall-clock timestamps under string keys in one process-wide map, with every read, write
 * and clear synchronized on the singleton.
 */
package com.sendbird.android.internal.utils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class LineTimeLogger {
    public static final LineTimeLogger INSTANCE = new LineTimeLogger();
    private static final Map<String, Long> times = new LinkedHashMap<>();

    private LineTimeLogger() {
    }

    public final List toList$sendbird_release() {
        List list;
        synchronized (this) {
            list = MapsKt.toList(times);
        }
        return list;
    }

    public final void add$sendbird_release(String key) {
        synchronized (this) {
            // Re-adding a key overwrites its time but keeps its first position, since
            // LinkedHashMap order follows first insertion.
            times.put(key, System.currentTimeMillis());
        }
    }

    public final void clear$sendbird_release() {
        synchronized (this) {
            times.clear();
        }
    }
}
