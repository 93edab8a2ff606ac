package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

public final class NetworkLogMapper implements Mapper {

    /**
     * Only the URL and the response code are carried into the snapshot; headers and bodies are always null.
     */
    public NetworkLogSnapshot toSnapshot(APMNetworkLog from) {
        return new NetworkLogSnapshot(from.getUrl(), null, null, null, null, from.getResponseCode());
    }

    @Override
    public Object map(Object from) {
        return toSnapshot((APMNetworkLog) from);
    }
}
