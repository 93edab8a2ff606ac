/*
 * Builds VitalEventListener instances that share one repository and executor and differ only in
 * the session id each is bound to.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.library.factory.ParameterizedFactory;

import java.util.concurrent.Executor;

public final class VitalEventListenerFactory implements ParameterizedFactory {

    private final WebViewTraceRepository repository;
    private final Executor executor;

    public VitalEventListenerFactory(WebViewTraceRepository repository, Executor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public VitalEventListener createListener(long sessionId) {
        return new VitalEventListener(sessionId, this.repository, this.executor);
    }

    @Override
    public Object create(Object sessionId) {
        // The generic entry point casts its argument to Number and truncates it with longValue, so
        // an Integer 7 yields session 7 and a non-Number argument throws ClassCastException.
        return this.createListener(((Number)sessionId).longValue());
    }
}
