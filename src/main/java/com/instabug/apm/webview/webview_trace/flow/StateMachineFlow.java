/*
 * Tracks a start-then-end pattern in a byte state: 0 idle, 1 started by a type 6 event, and 2
 * complete after a type 7 event while started. accept always returns true, so inside a
 * CompositeWebViewFlow it never stops other flows from seeing an event. Its completion can still
 * make the composite complete without supplying an event.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks trace events through a small state machine; it is complete once state 2 is reached.
 * It never produces a completed event.
 */
public final class StateMachineFlow implements WebViewTraceFlow {

    public static final Companion Companion = new Companion(null);

    private byte state;

    @Override
    public boolean isComplete() {
        return this.state == 2;
    }

    @Override
    public boolean accept(WebViewTraceEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        switch (event.getType()) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Types 0 to 3 always cancel a started or completed pattern.
                this.reset();
                break;
            case 6:
                this.markStarted();
                break;
            case 7:
                // A type 7 event while idle is ignored, and once complete, further type 7 events
                // keep it complete.
                this.completeIfStarted();
                break;
            default:
                // Other types are ignored while started but clear a completed state back to 0.
                this.resetUnlessStarted();
                break;
        }
        return true;
    }

    @Override
    public WebViewTraceEvent takeCompletedEvent() {
        return null;
    }

    private void resetUnlessStarted() {
        if (state != 1) {
            reset();
        }
    }

    private void completeIfStarted() {
        if (state != 0) {
            state = 2;
        }
    }

    private void markStarted() {
        state = 1;
    }

    private void reset() {
        state = 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
