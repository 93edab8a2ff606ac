package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.compose_spans.handler.ComposeSpanHandler;
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.common.Session;
import com.instabug.library.util.collections.LimitedLinkedHashmap;

import java.util.Map;

/**
 * Default in-memory implementation of [ComposeSpanRepository].
 *
 * <p>Maintains a bounded cache of in-flight Compose span aggregates keyed by a
 * composite of the event id and composable name. Each incoming [ComposeSpanEvent] updates
 * the corresponding [ComposeSpansModel]:</p>
 *
 * <ul>
 *     <li>[COMPOSITION_START] first finalizes any previous model for its key (mapped to
 *         [ComposeSpansCacheModel] via the injected mapper and persisted through the handler),
 *         then starts a new model with the composable name sanitized through the injected
 *         `nameSanitizer`, and records the start time.</li>
 *     <li>[RENDERING_END] records its time and then finalizes the model.</li>
 *     <li>[DISPOSE] removes the model from the cache and persists it via the handler.</li>
 *     <li>Every other event records its time on the cached model, if any.</li>
 * </ul>
 *
 * <p>Thread-safety: not synchronized.</p>
 *
 * @property handler Persists completed [ComposeSpansCacheModel]s.
 * @property sessionHandler Provides the current session id to scope persisted spans.
 * @property mapper Maps a [ComposeSpansModel] to its [ComposeSpansCacheModel] representation.
 * @property nameSanitizer Normalizes the composable name stored in a new model.
 */
public final class ComposeSpanRepositoryImpl implements ComposeSpanRepository {
    /**
     * Caps the number of models held at once in the bounded map.
     */
    private static final int LIMIT = 50;

    private final ComposeSpanHandler handler;

    private final com.instabug.apm.handler.session.SessionHandler2 sessionHandler;

    private final Mapper mapper;

    private final Mapper nameSanitizer;
    private final Map cache;

    public ComposeSpanRepositoryImpl(ComposeSpanHandler handler, com.instabug.apm.handler.session.SessionHandler2 sessionHandler, Mapper mapper, Mapper nameSanitizer) {
        this.handler = handler;
        this.sessionHandler = sessionHandler;
        this.mapper = mapper;
        this.nameSanitizer = nameSanitizer;
        this.cache = new LimitedLinkedHashmap(LIMIT);
    }

    private final ComposeSpansModel removeModel(String key) {
        return (ComposeSpansModel) this.cache.remove(key);
    }

    /**
     * A model the mapper turns into null is dropped without saving; with no current session the
     * spans are saved with a null session id.
     */
    private final void flushModel(ComposeSpansModel model) {
        ComposeSpansCacheModel mapping = (ComposeSpansCacheModel) this.mapper.map(model);
        if (mapping != null) {
            ComposeSpanHandler composeSpanHandler = this.handler;
            Session session = this.sessionHandler.getCurrentSession();
            composeSpanHandler.saveSpans(mapping, session != null ? session.getId() : null);
        }

    }

    /**
     * Events for a key with no cached model are ignored.
     */
    private final void updateModel(String key, ComposeSpanEvent event) {
        ComposeSpansModel model = (ComposeSpansModel) this.cache.get(key);
        if (model != null) {
            model.setTimeCapture(event.getEventId(), event.getTimeCapture());
        }
    }

    /**
     * Key is id and name joined by a dash, e.g. id 7 and name "Row" give "7-Row".
     */
    private final String buildKey(ComposeSpanEvent event) {
        StringBuilder builder = new StringBuilder();
        builder.append(event.getId());
        builder.append('-');
        builder.append(event.getComposableName());
        return builder.toString();
    }

    private final void finishModel(String key) {
        ComposeSpansModel model = removeModel(key);
        if (model != null) {

            flushModel(model);
        }

    }

    /**
     * When the sanitizer returns null no model is cached, so later events for this key are ignored
     * until the next start.
     */
    private final void startModel(String key, ComposeSpanEvent event) {
        String sanitized = (String) this.nameSanitizer.map(event.getComposableName());
        if (sanitized != null) {
            this.cache.put(key, new ComposeSpansModel(sanitized));
        }

    }

    @Override
    public void handleEvent(ComposeSpanEvent event) {
        String key = buildKey(event);
        switch (event.getEventId()) {
            case 0 /* COMPOSITION_START */:
                // Persist any pending model for this (id, composableName) before starting a new one.

                finishModel(key);
                startModel(key, event);

                // Runs after startModel so the start time lands on the new model, not the one just
                // flushed.
                updateModel(key, event);
                break;
            case 6 /* DISPOSE */:
                // The composition has ended entirely; persist the model and remove it.

                finishModel(key);
                break;

            case 5 /* RENDERING_END */:
                // Time is recorded before finishing; reversed, the end time would be lost because
                // the model is already removed.
                updateModel(key, event);
                finishModel(key);
                break;


            default:
                updateModel(key, event);
                break;
        }
    }
}
