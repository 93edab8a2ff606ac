/*
 * A process-wide holder that init creates and getInstance reads. getInstance returns null until
 * init has run, and each call to init replaces the holder. The constructor builds one
 * AppsFlyerData behind a lambda, so every getEventData call returns that same provider and data.
 * getDevice instead calls DeviceInitializer.initialize on each call.
 */
package com.app.dream11.model;

import android.content.Context;

import common.AppsFlyerData;
import common.DeviceHelper;
import common.DeviceInitializer;

/**
 * Holds the app's data providers for the process.
 */
public final class DataHolderFactory {
    private static DataHolderFactory instance;

    private final IAppDataProvider provider;

    private DataHolderFactory(Context context) {
        // The application context is kept in preference to the given one, so the long-lived
        // provider holds no screen. The given context is used only when there is no application
        // context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppsFlyerData appsFlyerData = new AppsFlyerData();
        IEventDataProvider eventData = () -> appsFlyerData;
        provider = new IAppDataProvider() {
            @Override
            public DeviceHelper getDevice() {
                return DeviceInitializer.initialize(appContext);
            }

            @Override
            public IEventDataProvider getEventData() {
                return eventData;
            }
        };
    }

    public static void init(Context context) {
        instance = new DataHolderFactory(context);
    }

    public static DataHolderFactory getInstance() {
        return instance;
    }

    public IAppDataProvider getProvider() {
        return provider;
    }
}
