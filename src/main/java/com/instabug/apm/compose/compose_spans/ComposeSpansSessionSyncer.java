/*
 * Copies the stored compose spans for a session id into that session's cache model, using the
 * handler passed in.
 */
package com.instabug.apm.compose.compose_spans;

import androidx.annotation.NonNull;

import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpanHandler;
import com.instabug.apm.networking.mapping.sessions.SessionCacheUpdater;

public final class ComposeSpansSessionSyncer implements SessionCacheUpdater {

    private final ComposeSpanHandler handler;

    public ComposeSpansSessionSyncer(@NonNull ComposeSpanHandler composeSpansHandler) {
        handler = composeSpansHandler;
    }

    @Override
    public void attachComposeSpans(@NonNull String sessionId, @NonNull SessionCacheModel sessionCacheModel) {
        sessionCacheModel.setComposeSpans(handler.getSpans(sessionId));
    }
}
