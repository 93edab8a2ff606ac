package com.dream.sports.provider.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import javax.inject.Singleton;
import o.Motion;
import o.Motion$1;
import o.findEmptySlot;
import o.getStartX;
import o.getTransformPivotTarget;
import o.removeFromHashMap;

/**
 * Provider methods form a chain: the module provider feeds the data source, which feeds the
 * Motion$1 instance.
 */
public final class AuthProviderModule {
    private final CoreClient coreClient;
    private final Motion config;

    public AuthProviderModule(CoreClient coreClient, Motion config) {
        this.coreClient = coreClient;
        this.config = config;
    }

    @Singleton
    public final removeFromHashMap provideModuleProvider() {
        // The same client and config passed to the constructor are handed on to every module
        // provider built here.
        return (removeFromHashMap) new findEmptySlot(this.coreClient, this.config);
    }

    @Singleton
    public final getTransformPivotTarget provideDrsDataSource(removeFromHashMap moduleProvider) {
        return new getStartX(moduleProvider);
    }

    @Singleton
    public final Motion$1 provideMotion(
            getTransformPivotTarget drsDataSource
    ) {
        return new Motion$1(drsDataSource);
    }
}
