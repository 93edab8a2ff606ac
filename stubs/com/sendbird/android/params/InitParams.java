// Stand-in for the Sendbird Chat SDK's InitParams (sendbird-chat is not served): what
// SendbirdChat.init needs to start the client; the log, thread, version, timeout and UIKit
// arguments have no effect on the in-memory service.
package com.sendbird.android.params;

import android.content.Context;

import com.sendbird.android.caching.LocalCacheConfig;

public class InitParams {
    private final String appId;
    private final Context context;
    private final boolean useCaching;
    private LocalCacheConfig localCacheConfig = new LocalCacheConfig();

    public InitParams(String appId, Context context, boolean useCaching, Object logLevel,
            boolean isForeground, Object threadOption, String appVersion,
            int webSocketTimeoutSeconds, Object uikitConfig) {
        this.appId = appId;
        this.context = context;
        this.useCaching = useCaching;
    }

    public String getAppId() {
        return appId;
    }

    public Context getContext() {
        return context;
    }

    public boolean getUseCaching() {
        return useCaching;
    }

    public LocalCacheConfig getLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(LocalCacheConfig localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }
}
