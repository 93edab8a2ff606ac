/*
 * Provides an AppDatabase built from the Context given at construction, and a Gson instance, both
 * marked @Singleton.
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import com.google.gson.Gson;

import common.AppDatabase;

import javax.inject.Singleton;

public final class DatabaseModule {
    private final Context context;

    public DatabaseModule(Context context) {
        this.context = context;
    }

    @Singleton
    public final AppDatabase database() {
        return new AppDatabase(context);
    }

    /**
     * A Gson with default settings and no custom adapters.
     */
    @Singleton
    public final Gson gson() {
        return new Gson();
    }
}
