package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import com.google.gson.Gson;

import common.AppDatabase;

import o.ListViewCompat;

public final class DatabaseModule {
    private final Context context;

    public DatabaseModule(Context context) {
        this.context = context;
    }

    @ListViewCompat
    public final AppDatabase database() {
        return new AppDatabase(context);
    }

    @ListViewCompat
    public final Gson gson() {
        return new Gson();
    }
}
