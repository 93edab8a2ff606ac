/*
 * Decides whether a compose span is stored, and keeps the per-session and global span limits and
 * the session metadata counters in step. saveComposeSpans saves through the cache handler only
 * when a session id exists and the configuration is enabled. After a save, it updates the total
 * count, prunes old spans and records any per-session drops in the metadata cache. getSpans and
 * clearAll pass through to the two stores, and clearAll empties both of them.
 */
package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.cache.handler.session.MetaDataCacheHandler;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpanConfigurations;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.logger.internal.InternalApmLogger;

import java.util.List;

import o.Lists;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coordinates compose span persistence and drop counting using [ComposeSpansCacheHandler]
 * and [MetaDataCacheHandler].
 */
public final class ComposeSpansManager implements ComposeSpanHandler {
    private final ComposeSpansCacheHandler composeSpansCacheHandler;
    private final MetaDataCacheHandler metaDataCacheHandler;
    private final ComposeSpanConfigurations configurations;
    private final InternalApmLogger logger;

    public ComposeSpansManager(
            ComposeSpansCacheHandler composeSpansCacheHandler,
            MetaDataCacheHandler metaDataCacheHandler,
            ComposeSpanConfigurations configurations,
            InternalApmLogger logger
    ) {
        Intrinsics.checkNotNullParameter(composeSpansCacheHandler, "composeSpansCacheHandler");
        Intrinsics.checkNotNullParameter(metaDataCacheHandler, "metaDataCacheHandler");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.composeSpansCacheHandler = composeSpansCacheHandler;
        this.metaDataCacheHandler = metaDataCacheHandler;
        this.configurations = configurations;
        this.logger = logger;
    }

    /**
     * A null from the cache handler, which ComposeSpansDatabaseHandler returns on a read failure,
     * is replaced by Lists.emptyList() instead of being passed on.
     */
    @Override
    public List getSpans(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        List spans = this.composeSpansCacheHandler.getSpans(sessionId);
        return spans == null ? Lists.emptyList() : spans;
    }

    @Override
    public void clearAll() {
        this.composeSpansCacheHandler.clearAll();
        this.metaDataCacheHandler.clearAll();
    }

    /**
     * Steps run in a fixed order: save, count, per-session prune, global trim, then record drops.
     * Example: with getMaxSpansPerSession of 5 and five spans already stored for the session,
     * saving a sixth adds 1 to the total count, deleteOldSpans removes one row, and
     * updateDroppedSpansCount receives 1.
     */
    @Override
    public void saveComposeSpans(ComposeSpansCacheModel model, String sessionId) {
        Intrinsics.checkNotNullParameter(model, "model");
        if (sessionId != null) {
            ComposeSpanConfigurations composeSpanConfigurations = this.configurations;
            ComposeSpanConfigurations enabledConfigurations = null;
            if (composeSpanConfigurations.isEnabled()) {
                enabledConfigurations = composeSpanConfigurations;
            }
            Long savedRowId = null;
            if (enabledConfigurations != null) {
                savedRowId = Long.valueOf(this.composeSpansCacheHandler.saveSpan(model, sessionId));
            }
            Long rowId = savedRowId;
            // A row id of -1 marks a failed insert, so both a disabled configuration and a failed
            // insert skip all counting and pruning.
            Long insertedRowId = (rowId == null || rowId == -1) ? null : rowId;
            if (insertedRowId != null) {
                this.metaDataCacheHandler.addToComposeSpansTotalCount(sessionId, 1);
                int droppedCount = this.composeSpansCacheHandler.deleteOldSpans(sessionId, this.configurations.getMaxSpansPerSession());
                // Rows removed by the global trim are not included in droppedCount, which comes
                // only from the per-session delete.
                this.composeSpansCacheHandler.trimSpans(this.configurations.getMaxTotalSpans());
                Integer num = droppedCount > 0 ? Integer.valueOf(droppedCount) : null;
                if (num != null) {
                    int count = num;
                    this.metaDataCacheHandler.updateDroppedSpansCount(sessionId, count);
                    this.logger.debug("Composable spans dropped count: " + count);
                    return;
                }
                return;
            }
            return;
        }
        this.logger.warn("No sessions found, skipping saving compose spans");
    }
}
