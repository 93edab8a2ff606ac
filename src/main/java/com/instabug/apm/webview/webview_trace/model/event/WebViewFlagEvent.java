/*
 * Trace event with type code 5 that carries two booleans, forcePrimary and finalFlag. It is
 * created non-primary with last set through mask 8, but isPrimary also answers true whenever
 * forcePrimary is set. Copies keep both booleans, take a non-null primary argument and add one to
 * the depth.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewFlagEvent extends WebViewTraceEvent {
    private final boolean finalFlag;
    private final boolean forcePrimary;

    public WebViewFlagEvent(WebViewFlagEvent webViewFlagEvent, Boolean primary) {
        super(webViewFlagEvent, primary);
        this.forcePrimary = webViewFlagEvent.forcePrimary;
        this.finalFlag = webViewFlagEvent.finalFlag;
    }

    public WebViewFlagEvent(boolean forcePrimary, boolean finalFlag, EventTimeMetricCapture timeCapture, int depth) {
        // The primary argument false only matters when forcePrimary is false; mask 8 makes last
        // true.
        super(5, timeCapture, false, false, depth, 8, (DefaultConstructorMarker) null);
        this.forcePrimary = forcePrimary;
        this.finalFlag = finalFlag;
    }

    public WebViewFlagEvent(boolean forcePrimary, boolean finalFlag, EventTimeMetricCapture timeCapture, int depth, int mask, DefaultConstructorMarker marker) {
        // Bit 8 of mask resets depth to 0.
        this(forcePrimary, finalFlag, timeCapture, (mask & 8) != 0 ? 0 : depth);
    }

    @Override
    public WebViewTraceEvent withPrimary(Boolean primary) {
        return copyWithPrimary(primary);
    }

    public WebViewFlagEvent copyWithPrimary(Boolean primary) {
        return new WebViewFlagEvent(this, primary);
    }

    @Override
    public boolean isPrimary() {
        // forcePrimary overrides the stored flag, so withPrimary(false) on an event with
        // forcePrimary set still yields an event that reports primary.
        if (super.isPrimary() || this.forcePrimary) {
            return true;
        }
        return false;
    }

    public final boolean isFinalFlag() {
        return this.finalFlag;
    }
}
