/*
 * Timestamped trace event with type code 0 that carries a name. Unlike the numbered timestamped
 * events, the caller chooses whether it is primary, while mask 8 still sets last to true.
 * isRecorded always returns true, and copies keep the timestamp and name, take a non-null primary
 * argument, and add one to the depth.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewNamedEvent extends WebViewTraceEvent implements TimestampedEvent {
    private final boolean recorded = true;
    private final String name;
    private final long timestamp;

    public WebViewNamedEvent(long timestamp, String name, EventTimeMetricCapture timeCapture, boolean primary, int depth) {
        // Mask 8 in the base call sets last to true; primary is passed through from the caller.
        super(0, timeCapture, primary, false, depth, 8, (DefaultConstructorMarker) null);
        this.timestamp = timestamp;
        this.name = name;
    }

    public WebViewNamedEvent(long timestamp, String name, EventTimeMetricCapture timeCapture, boolean primary, int depth, int mask, DefaultConstructorMarker marker) {
        // Bit 8 of mask makes primary false and bit 16 resets depth to 0.
        this(timestamp, name, timeCapture, (mask & 8) != 0 ? false : primary, (mask & 16) != 0 ? 0 : depth);
    }

    /**
     * The name is copied by reference and may be null, since the constructors do not check it.
     */
    public WebViewNamedEvent(WebViewNamedEvent webViewNamedEvent, Boolean primary) {
        super(webViewNamedEvent, primary);
        this.timestamp = webViewNamedEvent.getTimestamp();
        this.name = webViewNamedEvent.name;
    }

    @Override
    public WebViewTraceEvent withPrimary(Boolean primary) {
        return copyWithPrimary(primary);
    }

    @Override
    public boolean isRecorded() {
        return this.recorded;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    public WebViewNamedEvent copyWithPrimary(Boolean primary) {
        return new WebViewNamedEvent(this, primary);
    }

    public final String getName() {
        return this.name;
    }
}
