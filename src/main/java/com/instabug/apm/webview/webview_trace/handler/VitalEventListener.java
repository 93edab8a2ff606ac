/*
 * Turns web-vital callbacks into named value events and hands them to the trace repository under
 * the session id fixed at construction. Every event is queued on the executor, so the repository's
 * onEvent runs there rather than on the callback's thread.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.vital.VitalsListener;
import com.instabug.apm.webview.webview_trace.model.event.WebViewNamedValueEvent;

import java.util.concurrent.Executor;

//@formatter:off
public final class VitalEventListener implements VitalsListener {
    private final long sessionId;
    private final WebViewTraceRepository repository;
    private final Executor executor;

    public VitalEventListener(long sessionId,
                              WebViewTraceRepository repository, 
                              Executor executor) {
        this.sessionId = sessionId;
        this.repository = repository;
        this.executor = executor;
    }

    private static final void dispatchEvent(VitalEventListener listener, WebViewNamedValueEvent event) {
        listener.repository.onEvent(listener.sessionId, event);
    }

    private final void submitEvent(WebViewNamedValueEvent event) {
        // The lambda captures this, so the listener stays reachable until the queued task has run.
        executor.execute(()->dispatchEvent(this,event));
    }

    @Override
    public void onCls(double value) {
        submitEvent(new WebViewNamedValueEvent("cls", value, null, 0, 12, null));
    }

    @Override
    public void onFid(double valueSeconds) {
        // The incoming value in seconds is multiplied by 1000 before it is stored, so 0.25 is
        // recorded as 250.0; onLCP does the same.
        submitEvent(new WebViewNamedValueEvent("fid_mus", valueSeconds * (double)1000, null, 0, 12, null));
    }

    @Override
    public void onLCP(double valueSeconds) {
        submitEvent(new WebViewNamedValueEvent("lcp_mus", valueSeconds * (double)1000, null, 0, 12, null));
    }
}
