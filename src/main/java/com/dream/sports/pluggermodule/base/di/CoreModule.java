package com.dream.sports.pluggermodule.base.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import o.ListViewCompat;

public final class CoreModule {
    @ListViewCompat
    public final CoreClient coreClient() {
        return new CoreClient();
    }
}
