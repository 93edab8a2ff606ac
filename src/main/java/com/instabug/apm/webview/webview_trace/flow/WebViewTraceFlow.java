package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

/** One rule over a web view's trace events: takes events in and hands out the event it completes on. */
public interface WebViewTraceFlow {
    boolean isComplete();

    boolean accept(WebViewTraceEvent event);

    WebViewTraceEvent takeCompletedEvent();
}
