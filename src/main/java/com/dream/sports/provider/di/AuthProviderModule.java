/*
 * Builds the auth objects from a CoreClient and a Motion config passed in once at construction.
 * Each provider method is annotated Singleton, so an injector honouring that annotation keeps one
 * instance of each across the chain.
 */
package com.dream.sports.provider.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import javax.inject.Singleton;
import o.Motion;
import o.DataSourceAuthProvider;
import o.AuthModuleProviderImpl;
import o.AuthServerDataSource;
import o.AuthDataSource;
import o.AuthModuleProvider;

/**
 * Provider methods form a chain: the module provider feeds the data source, which feeds the
 * DataSourceAuthProvider instance.
 */
public final class AuthProviderModule {
    /**
     * Both fields are only passed on to AuthModuleProviderImpl; no other method in this class
     * reads them.
     */
    private final CoreClient coreClient;
    private final Motion config;

    public AuthProviderModule(CoreClient coreClient, Motion config) {
        this.coreClient = coreClient;
        this.config = config;
    }

    @Singleton
    public final AuthModuleProvider provideModuleProvider() {
        // The cast exposes the implementation only through its AuthModuleProvider type.
        return (AuthModuleProvider) new AuthModuleProviderImpl(this.coreClient, this.config);
    }

    @Singleton
    public final AuthDataSource provideDrsDataSource(AuthModuleProvider moduleProvider) {
        return new AuthServerDataSource(moduleProvider);
    }

    @Singleton
    public final DataSourceAuthProvider provideMotion(
            AuthDataSource drsDataSource
    ) {
        return new DataSourceAuthProvider(drsDataSource);
    }
}
