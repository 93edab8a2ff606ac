package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import common.AppDao;
import common.AppDatabase;

import o.ListViewCompat;

public final class ServiceModule {
    private final Context context;

    public ServiceModule(Context context) {
        this.context = context;
    }

    @ListViewCompat
    public final Context context() {
        return context;
    }

    @ListViewCompat
    public final AppDao dao(AppDatabase databaseInjector) {
        return databaseInjector.getDao();
    }
}
