package o;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface DroppedEventStore {
    /**
     * Each report carries a count of dropped log events, a reason and a source.
     */
    void recordDropped(long count, LogEventDropped.Reason reason, String source);

    MetricsSnapshot getStore();

    void reset();
}
