/*
 * Combines several WebViewTraceFlow instances into one. Events go to each child in list order. The
 * composite counts as complete when any child is complete, and its completed event comes from the
 * first child that offers one. The list is held by reference and read on every call.
 */
package com.instabug.apm.webview.webview_trace.flow;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeWebViewFlow implements WebViewTraceFlow {

    private List flows;

    public CompositeWebViewFlow(List flows) {
        Intrinsics.checkNotNullParameter(flows, "flows");
        this.flows = flows;
    }

    @Override
    public boolean isComplete() {
        List flows = this.flows;
        boolean anyComplete;
        // An empty list is never complete.
        if (flows instanceof Collection && flows.isEmpty()) {
            anyComplete = false;
        } else {
            Iterator iterator = flows.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    anyComplete = false;
                    break;
                }
                WebViewTraceFlow flow = (WebViewTraceFlow) iterator.next();
                if (flow.isComplete()) {
                    anyComplete = true;
                    break;
                }
            }
        }
        return anyComplete;
    }

    @Override
    public boolean accept(WebViewTraceEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A child returning false stops delivery, so later children never see that event and the
        // composite returns false. With no children the result is true.
        boolean acceptValue = true;
        int size = this.flows.size();
        for (int i = 0; i < size; i++) {
            acceptValue = ((WebViewTraceFlow) this.flows.get(i)).accept(event);
            if (!acceptValue) {
                break;
            }
        }
        return acceptValue;
    }

    @Override
    public WebViewTraceEvent takeCompletedEvent() {
        Iterator iterator = flows.iterator();
        WebViewTraceFlow completedFlow = null;
        while (iterator.hasNext()) {
            WebViewTraceFlow flow = (WebViewTraceFlow) iterator.next();
            // The first child with an event wins, and its takeCompletedEvent is called again to
            // return the value. DurationThresholdFlow and EventSequenceFlow return the same stored
            // event on repeated calls without clearing it.
            if (flow.takeCompletedEvent() != null) {
                completedFlow = flow;
                break;
            }
        }
        return completedFlow == null ? null : completedFlow.takeCompletedEvent();
    }
}
