/*
 * Finds session directories whose session id is no longer among the cached sessions and asks the
 * data store to delete them. invoke reads the cache once, then passes deleteSpans a selector that
 * closes over those ids. When that selector is applied to a monitoring directory, it returns the
 * directory's stale children.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.FileListSelector;
import com.instabug.library.logscollection.LogsCollectionTask;
import com.instabug.library.model.v3Session.IBGSession;
import com.instabug.library.sessionV3.cache.SessionCacheManager;
import com.instabug.library.util.extenstions.IbgLogger;

import java.util.ArrayList;
import java.util.List;

public final class SessionsGarbageCollector implements LogsCollectionTask {
    private final SessionCacheManager sessionCacheManager;
    private final SessionDataStore dataStore;

    public SessionsGarbageCollector(SessionCacheManager sessionCacheManager, SessionDataStore dataStore) {
        this.sessionCacheManager = sessionCacheManager;
        this.dataStore = dataStore;
    }

    // Keeps only the directories whose session is no longer cached
    private static List filterIrrelevantDirectories(List cachedSessionsIds, MonitoringDirectory directory) {
        // Every child must be a SessionDirectory or the cast throws. With cached ids [a, b] and
        // children a and c, only c is returned.
        List<SessionDirectory> irrelevant = new ArrayList<>();
        for (Object child : directory.getChildren()) {
            SessionDirectory sessionDirectory = (SessionDirectory) child;
            if (!cachedSessionsIds.contains(sessionDirectory.getSessionId())) {
                irrelevant.add(sessionDirectory);
            }
        }
        // This id list exists only for the log line below.
        List<Object> irrelevantIds = new ArrayList<>();
        for (SessionDirectory sessionDirectory : irrelevant) {
            irrelevantIds.add(sessionDirectory.getSessionId());
        }
        IbgLogger.v("[Monitoring] Deduced irrelevant directories " + irrelevantIds, "IBG-SR");
        return irrelevant;
    }

    @Override
    public void invoke() {
        IbgLogger.d("[Monitoring] Garbage collector running...", "IBG-SR");
        Iterable<IBGSession> sessions = (Iterable<IBGSession>) SessionCacheManager.DefaultImpls
                .loadSessions$default(sessionCacheManager, null, null, 3, null);
        // Ids are matched with List.contains, so equality follows equals on the id objects.
        List cachedSessionsIds = new ArrayList<>();
        for (IBGSession session : sessions) {
            cachedSessionsIds.add(session.getId());
        }
        IbgLogger.v("[Monitoring] Found sessions " + cachedSessionsIds + " in cache", "IBG-SR");

        FileListSelector allRelevantSessionsFilter =
                directory -> filterIrrelevantDirectories(cachedSessionsIds, (MonitoringDirectory) directory);

        // Deletion happens inside the data store; this task only supplies the selector that picks
        // which directories go.
        dataStore.deleteSpans(allRelevantSessionsFilter);
    }
}
