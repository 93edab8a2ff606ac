/*
 * Timestamped trace event with type code 1, created primary and with last set through the base
 * mask 8. Its timestamp is passed separately from the time capture. copyWithPrimary, which
 * withPrimary calls, returns a copy of the same class that keeps the timestamp, takes a non-null
 * primary argument, and adds one to the depth.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewEventType1 extends WebViewTraceEvent implements TimestampedEvent {
    private boolean recorded;
    private final long timestamp;

    public WebViewEventType1(long timestamp, EventTimeMetricCapture timeCapture, int depth) {
        // Primary is passed as true and mask 8 forces last to true, whatever the false argument
        // says.
        super(1, timeCapture, true, false, depth, 8, (DefaultConstructorMarker) null);
        this.timestamp = timestamp;
    }

    public WebViewEventType1(long timestamp, EventTimeMetricCapture timeCapture, int depth, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask resets depth to 0.
        this(timestamp, timeCapture, (mask & 4) != 0 ? 0 : depth);
    }

    public WebViewEventType1(WebViewEventType1 webViewEventType1, Boolean primary) {
        super(webViewEventType1, primary);
        this.timestamp = webViewEventType1.getTimestamp();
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

    public WebViewEventType1 copyWithPrimary(Boolean primary) {
        return new WebViewEventType1(this, primary);
    }
}
