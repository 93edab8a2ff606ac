/*
 * Only events flagged as last are considered. Each one is compared with the previous last event
 * and then becomes the new reference. Completion is recomputed on every such event rather than
 * latched once reached.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * This flow completes when a last event follows the previous one after more than the
 * configured callback threshold.
 */
public final class DurationThresholdFlow implements WebViewTraceFlow {

    private WebViewTraceEvent lastEvent;

    private boolean thresholdExceeded;

    private final WebViewTraceConfigurations configurations;

    public DurationThresholdFlow(WebViewTraceConfigurations configurations) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.configurations = configurations;
    }

    @Override
    public boolean isComplete() {
        return this.thresholdExceeded;
    }

    @Override
    public boolean accept(WebViewTraceEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean z = true;
        if (!event.isLast()) {
            return true;
        }
        WebViewTraceEvent lastEvent = this.lastEvent;
        if (lastEvent == null) {
            this.lastEvent = event;
            return true;
        }
        // Example with a 2000 ms threshold: a previous event at 0 ms and this one at 2500 ms give
        // 2500 > 2000, so false is returned and the flow completes; at exactly 2000 ms it does
        // not. The reference moves to this event either way, so a later short gap clears the
        // completion again.
        long difference = event.getTimeCapture().getDurationMillisStartingFrom(lastEvent.getTimeCapture());
        this.lastEvent = event;
        if (difference > configurations.getMaxCallbackThresholdMs()) {
            z = false;
        }
        this.thresholdExceeded = !z;
        return z;
    }

    @Override
    public WebViewTraceEvent takeCompletedEvent() {
        WebViewTraceEvent lastEvent = this.lastEvent;
        if (lastEvent == null || !isComplete()) {
            return null;
        }
        // lastEvent is not cleared, so repeated calls return an equivalent event marked primary.
        return lastEvent.withPrimary(Boolean.TRUE);
    }
}
