/*
 * Folds a stream of WebView trace events into a single WebViewTraceModel. Each event is offered to
 * the main flow; accepted events create the model on the first timestamped one and then fill in
 * URL, full-screen flag, vitals and last-event time. The flow's output is returned after every
 * call, while a second flow only answers whether vitals collection is complete.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.flow.WebViewTraceFlow;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.apm.webview.webview_trace.model.event.TimestampedEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewNamedEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewNamedValueEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewSizeEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

import java.util.HashMap;
import java.util.Map;

public final class WebViewTraceAggregator {
    private final WebViewTraceFlow flows;
    private WebViewTraceModel currentTrace;
    private final WebViewTraceFlow vitalsFlow;
    
    public final WebViewTraceModel getCurrentTrace() {
        return this.currentTrace;
    }
    
    public WebViewTraceAggregator(final WebViewTraceFlow flows, final WebViewTraceFlow vitalsFlow) {
        super();
        this.flows = flows;
        this.vitalsFlow = vitalsFlow;
    }
    
    /**
     * The flow's output is returned whether or not the event was accepted. Accepted events that
     * arrive before any timestamped event are not applied, since no model exists yet.
     */
    public final WebViewTraceEvent processEvent(final WebViewTraceEvent event) {
        if (this.flows.accept(event)) {
            // The first timestamped event starts the trace
            if (this.currentTrace == null && (event instanceof TimestampedEvent)) {
                // The WebView id and start time come from this first timestamped event; the mask
                // 58 leaves the other constructor parameters at their defaults.
                this.currentTrace = new WebViewTraceModel(((TimestampedEvent) event).getWebViewId(), null, event.getTimeCapture(), null, null, null, 58, null);
            }
            final WebViewTraceModel trace = this.currentTrace;
            if (trace != null) {
                this.applyEvent(trace, event);
            }
        }
        return this.flows.getOutput();
    }
    
    public final boolean hasFullScreen() {
        final WebViewTraceModel trace = this.currentTrace;
        return trace != null ? trace.hasFullScreen() : false;
    }
    
    public final boolean isVitalsFlowCompleted() {
        return this.vitalsFlow.isCompleted();
    }
    
    private final void applyEvent(final WebViewTraceModel trace, final WebViewTraceEvent event) {
        // Each event marked last overwrites the previous end time, so the model keeps the latest
        // one.
        if (event.isLast()) {
            trace.setLastEventTimeCapture(event.getTimeCapture());
        }
        if (event instanceof WebViewNamedEvent) {
            this.applyNamedEvent(trace, (WebViewNamedEvent) event);
        }
        else if (event instanceof WebViewNamedValueEvent) {
            this.applyNamedValueEvent(trace, (WebViewNamedValueEvent) event);
        }
        else if (event instanceof WebViewSizeEvent) {
            this.applyFlagEvent(trace, (WebViewSizeEvent) event);
        }
    }
    
    private final void applyNamedEvent(final WebViewTraceModel webViewTraceModel, final WebViewNamedEvent webViewNamedEvent) {
        // The first named event sets the URL; later ones are ignored.
        if (webViewTraceModel.getUrl() == null) {
            webViewTraceModel.setUrl(webViewNamedEvent.getName());
        }
    }
    
    private final void applyFlagEvent(final WebViewTraceModel webViewTraceModel, final WebViewSizeEvent webViewSizeEvent) {
        // The flag is only written while hasFullScreen reports false.
        if (!webViewTraceModel.hasFullScreen()) {
            webViewTraceModel.setFullScreen(Boolean.valueOf(webViewSizeEvent.getFlag()));
        }
    }
    
    private final void applyNamedValueEvent(final WebViewTraceModel webViewTraceModel, final WebViewNamedValueEvent webViewNamedValueEvent) {
        Map vitals = webViewTraceModel.getVitals();
        if (vitals == null) {
            vitals = new HashMap<>();
            webViewTraceModel.setVitals(vitals);
        }
        // The map is created on first use, and a repeated vital name overwrites its earlier value.
        vitals.put(webViewNamedValueEvent.getName(), webViewNamedValueEvent.getValue());
    }
}
