/*
 * Checks how a composite flow combines its children. When the first child refuses an event, the
 * composite refuses too and the later child never sees it. The composite counts as complete when a
 * child is complete, and hands over that child's completed event. An empty composite is not
 * complete.
 */
package com.instabug.apm.webview.webview_trace.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

import org.junit.Test;

import java.util.Arrays;

public class CompositeWebViewFlowTest {

    /** A flow that answers accept with a fixed value and counts the events it sees. */
    private static final class FixedFlow implements WebViewTraceFlow {
        private final boolean accepts;
        private final WebViewTraceEvent completed;
        /**
         * Counts accept calls, so the test can prove that a later child never received the event.
         */
        int seen;

        FixedFlow(boolean accepts, WebViewTraceEvent completed) {
            this.accepts = accepts;
            this.completed = completed;
        }

        @Override
        public boolean isComplete() {
            // A flow built with a non-null event is complete from the start, whatever it accepted.
            return completed != null;
        }

        @Override
        public boolean accept(WebViewTraceEvent event) {
            seen++;
            return accepts;
        }

        @Override
        public WebViewTraceEvent takeCompletedEvent() {
            return completed;
        }
    }

    @Test
    public void aRefusingFlowStopsTheEventAndAnyCompletedFlowCompletesTheWhole() {
        WebViewTraceEvent event = new WebViewTraceEvent(1, new EventTimeMetricCapture(), true, false, 0);
        FixedFlow first = new FixedFlow(false, null);
        FixedFlow second = new FixedFlow(true, event);
        CompositeWebViewFlow flow = new CompositeWebViewFlow(Arrays.asList(first, second));

        assertFalse(flow.accept(event));
        // The first child refused, so the second was never asked.
        assertEquals(0, second.seen);
        assertTrue(flow.isComplete());
        assertSame(event, flow.takeCompletedEvent());
        assertFalse(new CompositeWebViewFlow(Arrays.asList()).isComplete());
    }
}
