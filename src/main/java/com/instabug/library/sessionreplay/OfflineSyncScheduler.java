package com.instabug.library.sessionreplay;

import com.instabug.library.sessionreplay.configurations.ScreenshotConfigurations;
import com.instabug.library.util.TimeUtils;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles synchronization of offline sessions when connectivity changes.
 *
 * <p>This class marks previously stored offline sessions as ready for sync,
 * based on the configured sync interval and connectivity preferences.
 *
 * @param configurations The screenshot configurations containing sync settings
 * @param metadataHandler Repository for accessing and updating session metadata
 *
 * @property configurations Configuration settings for screenshot handling and sync intervals
 * @property metadataHandler Repository for session metadata operations
 *
 *
 * @see SessionMetadataRepository Handles session metadata persistence
 * @see SessionMetadata Represents session metadata state
 */
public final class OfflineSyncScheduler implements ConnectivityListener {
    private final ScreenshotConfigurations configurations;
    private final SessionMetadataRepository metadataHandler;

    /**
     * Checks if sufficient time has elapsed since the last sync time, initializing it when unset.
     *
     * @return True if the configured sync interval has passed, false otherwise
     */
    private boolean isSyncIntervalElapsed() {
        var _configurations = this.configurations;
        // 0 means unset: it is set to now, so the first check afterward returns false unless the
        // interval is 0.
        if (_configurations.getLastSyncTime() == 0L) {
            _configurations.setLastSyncTime(TimeUtils.currentTimeMillis());
        }
        var currentMs = TimeUtils.currentTimeMillis();
        var lastSyncMs = _configurations.getLastSyncTime();
        // For 30 minutes the threshold is 1,800,000 ms.
        var threshold = _configurations.getSyncIntervalMinutes() * 60000L; // Convert minutes to milliseconds

        // Inclusive: exactly one interval after the last sync time counts as elapsed.
        return threshold <= (currentMs - lastSyncMs) ;
    }

    /**
     * Marks offline sessions as ready for sync.
     *
     * <p>Syncing occurs only if:
     * <ul>
     *   <li>Connectivity sync is enabled and the device is connected, or</li>
     *   <li>Connectivity sync is disabled, the device is not connected and the sync interval has elapsed</li>
     * </ul>
     *
     * @param isConnected True if internet connection is available, false otherwise
     */
    @Override // com.instabug.library.sessionreplay.ConnectivityListener
    public void onConnectivityChanged(boolean isConnected) {
        var _metadataHandler = this.metadataHandler;

        var _configurations = this.configurations;
        if (_configurations.isConnectivitySyncEnabled()) {
            if (!isConnected) {
                return;
            }
        } else if (isConnected || !isSyncIntervalElapsed()) {
            return;
        }

        // Queried with the single value OFFLINE; each returned session is marked READY_FOR_SYNC
        // separately.
        Iterator iterator = _metadataHandler.getSessionsByIds(new String[]{"OFFLINE"}).iterator();
        while (iterator.hasNext()) {
            SessionMetadata offlineSession = (SessionMetadata) iterator.next();
            _metadataHandler.updateSessionStatus(offlineSession.getUuid(), "READY_FOR_SYNC");
        }

    }


    /**
     * Initializes a new instance of the offline sync scheduler with required dependencies.
     *
     * @param configurations Screenshot configurations containing sync intervals and connectivity settings
     * @param metadataHandler Repository for accessing and updating session metadata
     */
    public OfflineSyncScheduler(ScreenshotConfigurations configurations, SessionMetadataRepository metadataHandler) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(metadataHandler, "metadataHandler");
        this.configurations = configurations;
        this.metadataHandler = metadataHandler;
    }
}
