package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

/** Collects web view trace events per UI trace and ends the traces. */
public interface WebViewTraceRepository {
    void onEvent(long uiTraceId, WebViewTraceEvent event);

    boolean hasActiveTrace(long uiTraceId);

    void endTracesFor(long uiTraceId);

    boolean canEnd(long uiTraceId);
}
