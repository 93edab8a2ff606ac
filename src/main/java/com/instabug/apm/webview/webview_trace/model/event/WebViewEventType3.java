/*
 * Timestamped trace event with type code 3, built the same way as types 1 and 2: it is created
 * primary, mask 8 forces last to true, and the timestamp is held apart from the time capture. The
 * typed copyWithPrimary backs withPrimary, so callers holding the base type still get a
 * WebViewEventType3 back, with the same timestamp, an optional primary override and the depth
 * raised by one.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewEventType3 extends WebViewTraceEvent implements TimestampedEvent {
    private boolean recorded;
    private final long timestamp;

    public WebViewEventType3(long timestamp, EventTimeMetricCapture timeCapture, int depth) {
        // Mask 8 sets last to true; primary is passed as true.
        super(3, timeCapture, true, false, depth, 8, null);
        this.timestamp = timestamp;
    }

    public WebViewEventType3(long timestamp, EventTimeMetricCapture timeCapture, int depth, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask resets depth to 0.
        this(timestamp, timeCapture, (mask & 4) != 0 ? 0 : depth);
    }

    public WebViewEventType3(WebViewEventType3 webViewEventType3, Boolean primary) {
        super(webViewEventType3, primary);
        this.timestamp = webViewEventType3.getTimestamp();
    }

    @Override // com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent
    public WebViewTraceEvent withPrimary(Boolean primary) {
        return copyWithPrimary(primary);
    }

    @Override // com.instabug.apm.webview.webview_trace.model.event.TimestampedEvent
    public boolean isRecorded() {
        return this.recorded;
    }

    @Override // com.instabug.apm.webview.webview_trace.model.event.TimestampedEvent
    public long getTimestamp() {
        return this.timestamp;
    }

    public WebViewEventType3 copyWithPrimary(Boolean primary) {
        return new WebViewEventType3(this, primary);
    }
}
