/*
 * Supplies a CoreClient built with no arguments, marked @Singleton.
 */
package com.dream.sports.pluggermodule.base.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import javax.inject.Singleton;

public final class CoreModule {
    @Singleton
    public final CoreClient coreClient() {
        return new CoreClient();
    }
}
