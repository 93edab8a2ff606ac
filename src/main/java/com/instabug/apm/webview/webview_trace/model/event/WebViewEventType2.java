/*
 * Timestamped trace event with type code 2 that has the same shape as the type 1 event. It is
 * created primary and with last set through mask 8, and it stores its own timestamp alongside the
 * time capture. copyWithPrimary, which withPrimary calls, keeps the timestamp, applies a non-null
 * primary override, and increases the depth by one.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewEventType2 extends WebViewTraceEvent implements TimestampedEvent {
    private boolean recorded;
    private final long timestamp;

    public WebViewEventType2(long timestamp, EventTimeMetricCapture timeCapture, int depth) {
        // Primary is true, and mask 8 turns the false last argument into true.
        super(2, timeCapture, true, false, depth, 8, (DefaultConstructorMarker) null);
        this.timestamp = timestamp;
    }

    public WebViewEventType2(long timestamp, EventTimeMetricCapture timeCapture, int depth, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask resets depth to 0, leaving the timestamp and capture as given.
        this(timestamp, timeCapture, (mask & 4) != 0 ? 0 : depth);
    }

    public WebViewEventType2(WebViewEventType2 webViewEventType2, Boolean primary) {
        super(webViewEventType2, primary);
        this.timestamp = webViewEventType2.getTimestamp();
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

    public WebViewEventType2 copyWithPrimary(Boolean primary) {
        return new WebViewEventType2(this, primary);
    }
}
