/*
 * Keeps one WebViewTraceAggregator per key in the injected traces map and drives it from incoming
 * web-view events. onEvent is the entry point: it checks the enabled flag, ends the key's trace on
 * a primary event, creates an aggregator on a start event, then lets the aggregator process the
 * event. Ending a trace maps a complete trace to a cache model, passes it to the saver and drops
 * the map entry. endTracesFor, hasActiveTrace and canEnd all read that same map.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.di.ScreenDisplayMetricProvider;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.apm.webview.webview_trace.model.event.TimestampedEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

//@formatter:off
public final class WebViewTraceRepository2 implements WebViewTraceRepository {


    /**
     * onEvent drops events whose depth is 5 or more; an event at depth 4 is still processed.
     */
    private static final int MAX_TRACE_DEPTH = 5;
    private final WebViewTraceConfigurations configurations;

    private final WebViewTraceSaver handler;

    private final ScreenDisplayMetricProvider modelWrapperProvider;
    private final Mapper mapper;

    /**
     * Keys are boxed long ids and values are WebViewTraceAggregator instances; the map is supplied
     * by the caller, so the caller's reference sees every addition and removal.
     */
    private final Map traces;


    public WebViewTraceRepository2(WebViewTraceConfigurations configurations,  WebViewTraceSaver handler,
                                      ScreenDisplayMetricProvider modelWrapperProvider,
                                      Mapper mapper,
                                      Map traces) {
        this.configurations = configurations;
        this.handler = handler;
        this.modelWrapperProvider = modelWrapperProvider;
        this.mapper = mapper;
        this.traces = traces;
    }


    private Pair toTracePair(WebViewTraceModel traceModel) {
        WebViewCacheModel mapped = (WebViewCacheModel) mapper.map(traceModel);
        // The pair carries the cache model and the model's own uiTraceId, which sendTrace passes
        // to saveTrace; a null mapping means nothing is saved.
        return mapped!=null ?new Pair<>(mapped, Long.valueOf(traceModel.getUiTraceId())):null;
    }

    private void startTraceOnEvent(WebViewTraceEvent event, long uiTraceId) {
        if (event instanceof TimestampedEvent && ((TimestampedEvent) event).isStart()) {
            ensureTraceEntry(this.traces, uiTraceId);
        }
    }

    private void ensureTraceEntry(Map map, long uiTraceId ) {
        if (!map.containsKey(uiTraceId)) {
            // If the provider returns null, no entry is made and the following applyEventToTrace
            // ignores the event.
            WebViewTraceAggregator value = (WebViewTraceAggregator)modelWrapperProvider.invoke();
            if (value != null)
                map.put(uiTraceId, value);
        }
    }

    private void applyEventToTrace(Map map, long uiTraceId, WebViewTraceEvent event) {
        WebViewTraceAggregator handler = (WebViewTraceAggregator)map.get(uiTraceId);
        if (handler != null) {
            WebViewTraceEvent fallbackEvent = handler.processEvent(event);
            // An event handed back by the aggregator goes through onEvent again, so it passes the
            // enabled and depth checks and may itself end or start a trace.
            if (fallbackEvent != null)
                onEvent(uiTraceId, fallbackEvent);
        }
    }

    private void sendTrace(Pair tracePair) {
        this.handler.saveTrace((WebViewCacheModel)tracePair.getFirst(), ((Number)tracePair
                .getSecond()).longValue());
    }


    private boolean isTracingEnabled() {
        boolean enabled = this.configurations.isEnabled();
        // Disabling discards every in-progress aggregator without saving it, so re-enabling starts
        // from an empty map.
        if(!enabled)
            this.traces.clear();

        return enabled;
    }

    private void endTraceOnEvent( WebViewTraceEvent event, long uiTraceId) {
        if(event.isPrimary())
            endTrace(this.traces, uiTraceId);
    }

    private void endTrace(Map map, long uiTraceId ) {
        WebViewTraceAggregator handler = (WebViewTraceAggregator)map.get(uiTraceId);
        if (handler != null) {
            WebViewTraceModel completeTrace = handler.getCurrentTrace();
            if (completeTrace != null && completeTrace.isComplete()) {
                // A complete trace is saved only when full-screen tracing is configured on or the
                // trace itself reports fullScreen as TRUE; a null fullScreen counts as not full
                // screen.
                completeTrace = shouldSendTrace(completeTrace) ? completeTrace : null;
                if (completeTrace != null) {
                    Pair pair = toTracePair(completeTrace);
                    if(pair!=null) sendTrace(pair);
                }
            }
        }
        // The entry is removed whether or not anything was saved, incomplete traces included, so
        // the key has no aggregator until a new start event arrives.
        map.remove(Long.valueOf(uiTraceId));
    }

    private boolean shouldSendTrace(WebViewTraceModel trace) {
        return (this.configurations.isFullScreenEnabled() || Boolean.TRUE.equals(trace.getFullScreen()));
    }

    @Override
    public void onEvent(long uiTraceId, WebViewTraceEvent event) {
        if (isTracingEnabled() && event.getDepth() < MAX_TRACE_DEPTH) {
            // Ending before starting means an event that is both primary and a start first closes
            // the key's existing trace, then opens a new aggregator that receives the same event.
            endTraceOnEvent(event, uiTraceId);
            startTraceOnEvent(event, uiTraceId);
            applyEventToTrace(this.traces, uiTraceId, event);
        }
    }

    @Override
    public boolean hasActiveTrace(long uiTraceId) {
        WebViewTraceAggregator handler = (WebViewTraceAggregator)this.traces.get(uiTraceId);
        // Only an aggregator reporting a vitals flow counts as active; an unknown key gives false.
        return handler!=null? handler.hasVitalsFlow():false;
    }

    @Override
    public void endTracesFor(long uiTraceId) {
        if (isTracingEnabled()) {
            Iterable entries = this.traces.entrySet();
            ArrayList matchingEntries = new ArrayList();
            for (Object element : entries) {
                Map.Entry it = (Map.Entry)element;
                WebViewTraceModel trace = ((WebViewTraceAggregator)it.getValue()).getCurrentTrace();
                // Matching uses the uiTraceId inside each aggregator's current trace rather than
                // the map key, and entries with no current trace are skipped.
                boolean bool = (trace != null && trace.getUiTraceId() == uiTraceId);
                if (bool)
                    matchingEntries.add(element);
            }
            // keys are collected first so that ending a trace can remove it from the map safely
            ArrayList traceIds = new ArrayList(matchingEntries.size());
            Iterator entryIterator = matchingEntries.iterator();
            while (entryIterator.hasNext())
                traceIds.add(Long.valueOf(((Number)((Map.Entry)entryIterator.next()).getKey()).longValue()));
            Iterator traceIdIterator = traceIds.iterator();
            while (traceIdIterator.hasNext()) {
                long traceId = ((Number)traceIdIterator.next()).longValue();
                endTrace(this.traces, traceId);
            }
        }
    }

    @Override
    public boolean canEnd(long uiTraceId) {
        WebViewTraceAggregator handler = (WebViewTraceAggregator)this.traces.get(uiTraceId);
        // An unknown key returns true, so a key without an aggregator never blocks ending.
        return handler!=null?handler.isTraceComplete():true;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

    }
}
