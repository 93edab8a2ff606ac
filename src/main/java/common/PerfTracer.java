/*
 * A single shared instance gathers marks and attributes in one insertion-ordered map, and
 * synchronized methods keep concurrent callers from interleaving on it.
 */
package common;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects named performance marks (with the time they were made) and attributes, and logs them
 * on flush.
 */
public final class PerfTracer {
    public static final PerfTracer INSTANCE = new PerfTracer();

    private final Map<String, String> values = new LinkedHashMap<>();

    private PerfTracer() {
    }

    public synchronized void mark(String name) {
        // A repeated name overwrites the earlier value but keeps its first place in the logged
        // order.
        values.put(name, String.valueOf(System.currentTimeMillis()));
    }

    public synchronized void setAttribute(String name, String value) {
        values.put(name, value);
    }

    public synchronized void flush() {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            Log.d("PerfTracer", entry.getKey() + "=" + entry.getValue());
        }
        // Cleared after logging, so each flush reports only what came after the last one.
        values.clear();
    }
}
