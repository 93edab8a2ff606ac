/*
 * Trace event with type code 11 that carries a single boolean flag. It uses the five-argument base
 * constructor, so unlike the timestamped events it starts with both primary and last false. Copies
 * keep the flag and follow the base copy rule of an optional primary override and depth plus one.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewEventType11 extends WebViewTraceEvent {
    private final boolean flag;

    public WebViewEventType11(WebViewEventType11 webViewEventType11, Boolean primary) {
        super(webViewEventType11, primary);
        this.flag = webViewEventType11.flag;
    }

    public WebViewEventType11(boolean flag, EventTimeMetricCapture timeCapture, int depth) {
        super(11, timeCapture, false, false, depth);
        this.flag = flag;
    }

    public WebViewEventType11(boolean flag, EventTimeMetricCapture timeCapture, int depth, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces the time capture with a newly constructed EventTimeMetricCapture, and bit
        // 4 sets depth to 0.
        this(flag, (mask & 2) != 0 ? new EventTimeMetricCapture() : timeCapture, (mask & 4) != 0 ? 0 : depth);
    }

    @Override
    public WebViewTraceEvent withPrimary(Boolean primary) {
        return copyWithPrimary(primary);
    }

    public WebViewEventType11 copyWithPrimary(Boolean primary) {
        return new WebViewEventType11(this, primary);
    }

    public final boolean getFlag() {
        return this.flag;
    }
}
