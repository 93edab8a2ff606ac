/*
 * Trace event with type code 10 that pairs a name with a double value. It uses the five-argument
 * base constructor, so it starts with both primary and last false, and primary can change only
 * through a withPrimary copy. Copies keep the name and value and increase the depth by one.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewNamedValueEvent extends WebViewTraceEvent {
    private final String name;
    private final double value;

    public WebViewNamedValueEvent(WebViewNamedValueEvent webViewNamedValueEvent, Boolean primary) {
        super(webViewNamedValueEvent, primary);
        this.name = webViewNamedValueEvent.name;
        this.value = webViewNamedValueEvent.value;
    }

    public WebViewNamedValueEvent(String name, double value, EventTimeMetricCapture timeCapture, int depth) {
        super(10, timeCapture, false, false, depth);
        this.name = name;
        this.value = value;
    }

    public WebViewNamedValueEvent(String name, double value, EventTimeMetricCapture timeCapture, int depth, int mask, DefaultConstructorMarker marker) {
        // Bit 4 replaces the time capture with a newly constructed EventTimeMetricCapture, and bit
        // 8 resets depth to 0.
        this(name, value, (mask & 4) != 0 ? new EventTimeMetricCapture() : timeCapture, (mask & 8) != 0 ? 0 : depth);
    }

    @Override
    public WebViewTraceEvent withPrimary(Boolean primary) {
        return copyWithPrimary(primary);
    }

    public WebViewNamedValueEvent copyWithPrimary(Boolean primary) {
        return new WebViewNamedValueEvent(this, primary);
    }

    public final String getName() {
        return this.name;
    }

    public final double getValue() {
        return this.value;
    }
}
