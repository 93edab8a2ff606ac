/*
 * Answers the session layer's requests for monitoring data by querying a SessionDataStore through
 * a name filter built from the requested session ids. Collection blocks on the store's result,
 * turns each non-null analytics record into session data through the mapper, and keys it by
 * session id. Dropping asks the store to clear the same selection.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.NameFilterSelector;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.v3Session.IBGSessionData;
import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.util.extenstions.IbgLogger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import o.MapUtils;
import o.NumberUtils;
import o.PairUtils;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MonitoringSessionDataController implements FeatureSessionDataController {
    private final SessionDataStore dataStore;
    private final Mapper dataMapper;

    public MonitoringSessionDataController(SessionDataStore dataStore, Mapper dataMapper) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(dataMapper, "dataMapper");
        this.dataStore = dataStore;
        this.dataMapper = dataMapper;
    }

    @Override // com.instabug.library.sessionV3.providers.FeatureSessionDataController
    public Map collectSessionsData(List sessionsIds) throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNullParameter(sessionsIds, "sessionsIds");
        IbgLogger.log("[Monitoring] Collecting session data for sessions " + sessionsIds, "IBG-SR");
        // get() blocks the calling thread until the store finishes, and interruption or a failed
        // operation propagates as the declared exceptions.
        Object result = this.dataStore.submitSelected(new AnalyticsJsonHolder(), new NameFilterSelector(sessionsIds)).get();
        Intrinsics.checkNotNullExpressionValue(result, "dataStore.retrieve(\n    \u2026sionsIds)\n        ).get()");
        Iterable iterable = CollectionsKt.filterNotNull((Iterable) result);
        // Sizes the map from the element count, using 10 when the iterable is not a collection,
        // and never goes below 16.
        int iMapCapacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        LinkedHashMap sessionsData = new LinkedHashMap(NumberUtils.coerceAtLeast(iMapCapacity, 16));
        for (Object obj : iterable) {
            MutableAnalytics mutableAnalytics = (MutableAnalytics) obj;
            // Each entry is tagged "sra" and carries the mapper's JSON. If two records share a
            // session id, the later one replaces the earlier.
            Pair pair = PairUtils.toPair(mutableAnalytics.getSessionId(), new IBGSessionData("sra", (JSONObject) this.dataMapper.map(mutableAnalytics)));
            sessionsData.put(pair.getFirst(), pair.getSecond());
        }
        return sessionsData;
    }

    @Override // com.instabug.library.sessionV3.providers.FeatureSessionDataController
    public void dropSessionData(List sessionsIds) {
        Intrinsics.checkNotNullParameter(sessionsIds, "sessionsIds");
        IbgLogger.log("[Monitoring] Dropping session data for sessions " + sessionsIds, "IBG-SR");
        // Does not wait for the clear to finish, unlike collection, which blocks.
        this.dataStore.clearSelected(new NameFilterSelector(sessionsIds));
    }
}
