package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;

import java.util.List;

/** Stores web view traces per UI trace and keeps the store within its limits. */
public interface WebViewTraceCacheHandler {
    int trimToLimit(int limit);

    int trimSessionToLimit(String sessionId, int limit);

    long insert(WebViewCacheModel webViewModel, long uiTraceId);

    List getByUiTraceId(long uiTraceId);

    void clearAll();

    String getSessionId(long uiTraceId);
}
