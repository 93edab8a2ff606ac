package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

/**
 * Updates {@link APMNetworkLog} from {@link NetworkLogSnapshot} values
 */
public abstract class NetworkLogUpdater {
    /**
     * @param apmNetworkLog APMNetworkLog instance to handle custom map
     * @param snapshot NetworkLogSnapshot object with custom values
     * @return APMNetworkLog object after applying snapshot values
     */
    @SuppressWarnings("WeakerAccess")
    public static APMNetworkLog applySnapshot(APMNetworkLog apmNetworkLog, NetworkLogSnapshot snapshot) {
        // Overwrites the URL with the snapshot's, even when it is null, and flags the log modified
        // so callers can tell it was changed.
        apmNetworkLog.setUrl(snapshot.getUrl());
        apmNetworkLog.setModified(true);
        return apmNetworkLog;
    }

}
