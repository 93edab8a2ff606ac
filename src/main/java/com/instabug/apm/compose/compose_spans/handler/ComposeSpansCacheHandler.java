package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;

import java.util.List;

/** Stores compose spans per session and keeps the store within its limits. */
public interface ComposeSpansCacheHandler {
    int deleteOldSpans(String sessionId, int retainCount);

    long saveSpan(ComposeSpansCacheModel model, String sessionId);

    List getSpans(String sessionId);

    void clearAll();

    void trimSpans(int maxCount);
}
