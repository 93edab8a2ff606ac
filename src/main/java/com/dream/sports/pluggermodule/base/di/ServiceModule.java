/*
 * Exposes the Context given at construction, and obtains the AppDao from an AppDatabase supplied
 * by another module.
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import common.AppDao;
import common.AppDatabase;

import javax.inject.Singleton;

public final class ServiceModule {
    private final Context context;

    public ServiceModule(Context context) {
        this.context = context;
    }

    @Singleton
    public final Context context() {
        return context;
    }

    /**
     * The DAO comes from the database instance rather than being constructed here.
     */
    @Singleton
    public final AppDao dao(AppDatabase databaseInjector) {
        return databaseInjector.getDao();
    }
}
