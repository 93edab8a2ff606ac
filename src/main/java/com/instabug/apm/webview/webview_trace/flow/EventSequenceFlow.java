/*
 * Follows typed events in a byte state: 0 before any handled event, 1 after a reset, 2 after a
 * type 4 event, 3 after a candidate that follows it, and 4 when complete. A type 0 candidate is
 * stored marked primary, and a later unset flag event of type 5 in state 3 completes the flow with
 * that stored candidate. Events that advance the state return false, which in CompositeWebViewFlow
 * keeps later flows from seeing them.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewFlagEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks a sequence of trace events through a small state machine and completes
 * once state 4 is reached.
 */
public final class EventSequenceFlow implements WebViewTraceFlow {

    public static final Companion Companion = new Companion(null);

    private byte state;
    private WebViewTraceEvent lastEvent;

    @Override
    public boolean isComplete() {
        return this.state == 4;
    }

    @Override
    public boolean accept(WebViewTraceEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        switch (event.getType()) {
            case 0:
                return handleCandidateEvent(event);
            case 4:
                return startSequence();
            case 5:
                return handleFlagEvent(event);
            default:
                return handleOtherEvent();
        }
    }

    @Override
    public WebViewTraceEvent takeCompletedEvent() {
        WebViewTraceEvent lastEvent = this.lastEvent;
        return lastEvent == null || !isComplete() ? null : lastEvent;
    }

    private boolean isUnsetFlagEvent(WebViewTraceEvent event) {
        return event instanceof WebViewFlagEvent
                && !((WebViewFlagEvent) event).isFinalFlag();
    }

    private boolean handleOtherEvent() {
        byte state = this.state;
        // Unrelated event types are tolerated inside an open sequence (states 2 and 3). In any
        // other state, including complete, they reset to 1 and drop the stored event.
        if (state != 2 && state != 3) {
            reset();
        }
        return true;
    }

    private boolean handleCandidateEvent(WebViewTraceEvent event) {
        byte state = this.state;
        int newState;
        // Transitions: 2 goes to 3 and waits for a flag, 0 only moves to 1, and 1, 3 and 4
        // complete at once. For example, two candidates in a row on a fresh flow go from 0 to 1
        // and then from 1 to 4.
        if (state == 2) {
            newState = 3;
        } else {
            if (state == 0) {
                reset();
                return true;
            }
            newState = 4;
        }
        this.state = (byte) newState;
        this.lastEvent = event.withPrimary(Boolean.TRUE);
        return false;
    }

    private boolean startSequence() {
        state = 2;
        // Starting a new sequence discards any stored candidate, even one from a completed run.
        lastEvent = null;
        return true;
    }

    private boolean handleFlagEvent(WebViewTraceEvent event) {
        // Only a WebViewFlagEvent whose flag is not final counts. Any other type 5 event, or one
        // arriving outside state 3, resets the flow.
        if (state == 3 && isUnsetFlagEvent(event)) {
            this.state = 4;
            return false;
        } else {
            this.reset();
            return true;
        }
    }

    private void reset() {
        state = 1;
        lastEvent = null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
