/*
 * A single-method sink: events are handed over one at a time, and the implementation decides how
 * they are stored.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent;

/**
 * Takes the Compose span events that ComposeSpanEventListener makes from each Compose callback.
 */
public interface ComposeSpanRepository {
    void handleEvent(ComposeSpanEvent event);
}
