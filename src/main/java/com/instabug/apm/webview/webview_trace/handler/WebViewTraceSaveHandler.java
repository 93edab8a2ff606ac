/*
 * Persists finished WebView traces and keeps the per-session counters in metadata. saveTrace
 * stores nothing while the feature is disabled or when no session exists for the ui trace. After a
 * successful insert it adds one to the session's total count, trims the session to its per-session
 * limit, then trims the whole store. Only the rows dropped by the session trim are added to the
 * dropped count. clearTraces deletes all rows and resets the counters.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.cache.handler.session.MetaDataCacheHandler;
import com.instabug.apm.logger.internal.InternalApmLogger;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewTraceSaveHandler implements WebViewTraceSaver {
    public static final WebViewTraceSaveHandlerCompanion Companion = new WebViewTraceSaveHandlerCompanion(null);
    
    private final MetaDataCacheHandler metaDataCacheHandler;
    private final WebViewTraceCacheHandler webViewsCacheHandler;
    private final WebViewTraceConfigurations configurations;
    
    private final InternalApmLogger logger;
    
    public WebViewTraceSaveHandler(final WebViewTraceCacheHandler webViewsCacheHandler, final MetaDataCacheHandler metaDataCacheHandler, final WebViewTraceConfigurations configurations, final InternalApmLogger logger) {
        super();
        this.webViewsCacheHandler = webViewsCacheHandler;
        this.metaDataCacheHandler = metaDataCacheHandler;
        this.configurations = configurations;
        this.logger = logger;
    }
    
    @Override
    public final void clearTraces() {
        this.webViewsCacheHandler.clearAll();
        this.metaDataCacheHandler.resetWebViewTracesCounts();
    }
    
    @Override
    public final void saveTrace(final WebViewCacheModel model, final long uiTraceId) {
        if (!this.configurations.isEnabled()) {
            return;
        }
        // The ui trace must already belong to a session; without one, a warning is logged and
        // nothing is inserted.
        final String sessionId = this.webViewsCacheHandler.getSessionId(uiTraceId);
        if (sessionId != null) {
            final long rowId = this.webViewsCacheHandler.insert(model, uiTraceId);
            // -1 means the insert failed
            if (rowId != -1L) {
                this.metaDataCacheHandler.addToWebViewTracesTotalCount(sessionId, 1);
                // The session trim runs before the global trim so its deleted count can be
                // attributed to this session.
                final int droppedCount = this.webViewsCacheHandler.trimSessionToLimit(sessionId, this.configurations.getLimitPerSession());
                // Rows removed by the global store limit are not added to any dropped count.
                this.webViewsCacheHandler.trimToLimit(this.configurations.getStoreLimit());
                if (droppedCount > 0) {
                    this.metaDataCacheHandler.addToWebViewTracesDroppedCount(sessionId, droppedCount);
                    this.logger.logDebug(new StringBuilder("WebView traces dropped count: ").append(droppedCount).toString());
                }
            }
        } else {
            this.logger.logWarning("No sessions found, skipping saving WebView trace");
        }
    }
    
    public static final class WebViewTraceSaveHandlerCompanion {
        private WebViewTraceSaveHandlerCompanion() {
            super();
        }
        
        public WebViewTraceSaveHandlerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
