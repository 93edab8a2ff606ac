/*
 * Base event for a web-view trace timeline, holding an integer type code, a time capture, a
 * primary flag, a last flag and a depth. The fields are final; withPrimary produces a copy with
 * primary optionally overridden and depth increased by one, so depth counts the copies made since
 * the first event was built. Subclasses override withPrimary to return their own type and to carry
 * their extra fields across.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class WebViewTraceEvent {
    private final int depth;
    private final boolean last;
    private final boolean primary;
    private final EventTimeMetricCapture timeCapture;
    private final int type;

    public WebViewTraceEvent(int type, EventTimeMetricCapture timeCapture, boolean primary, boolean last, int depth) {
        // The time capture must be non-null, and every constructor and copy passes through this
        // check.
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.type = type;
        this.timeCapture = timeCapture;
        this.primary = primary;
        this.last = last;
        this.depth = depth;
    }

    public WebViewTraceEvent(int type, EventTimeMetricCapture timeCapture, boolean primary, boolean last, int depth, int mask, DefaultConstructorMarker marker) {
        // Mask bits replace arguments with defaults: 4 sets primary false, 8 sets last true, 16
        // sets depth 0. Subclasses that pass 8 therefore always start with last true.
        this(type, timeCapture, (mask & 4) != 0 ? false : primary, (mask & 8) != 0 ? true : last, (mask & 16) != 0 ? 0 : depth);
    }

    public WebViewTraceEvent(WebViewTraceEvent webViewTraceEvent, Boolean primary) {
        // A null primary keeps the source's flag, while type, last and the same time capture
        // object are carried over. Example: depth 2 with withPrimary(null) gives depth 3 and the
        // same primary flag.
        this(webViewTraceEvent.type, webViewTraceEvent.timeCapture, primary != null ? primary.booleanValue() : webViewTraceEvent.primary, webViewTraceEvent.last, webViewTraceEvent.depth + 1);
    }

    public WebViewTraceEvent withPrimary(Boolean primary) {
        return new WebViewTraceEvent(this, primary);
    }

    public boolean isPrimary() {
        return this.primary;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final int getType() {
        return this.type;
    }

    public final EventTimeMetricCapture getTimeCapture() {
        return this.timeCapture;
    }

    public final boolean isLast() {
        return this.last;
    }
}
