/*
 * Dagger module that supplies core app dependencies for injection. Most providers hand back an
 * existing singleton, sometimes cast to the interface type that is requested. The data provider
 * and service handle come from factory singletons and are null-checked before they are returned.
 * The app config provider first sets up the ApplicationInitializer singleton with the running
 * application and then returns that same object as the config.
 */
package com.app.dream11.di;

import android.app.Application;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;

import common.AppConfig;
import common.ApplicationInitializer;
import kotlin.jvm.internal.Intrinsics;
import common.ColorState;
import common.ContactPicker;
import common.ContentHolder;
import common.DrawableHolder;
import dagger.Provides;
import common.ResourceHolder;
import common.ServiceHandle;

public final class CoreModule {
    @Provides
    public final ResourceHolder<ColorState> holder() {
        // The DrawableHolder singleton is returned as a ResourceHolder of ColorState through a raw
        // cast.
        return (ResourceHolder) DrawableHolder.INSTANCE;
    }

    @Provides
    public final IAppDataProvider dataProvider() {
        IAppDataProvider provider = DataHolderFactory.getInstance().getProvider();
        // Throws at once if the factory has no provider, so the graph never receives null.
        Intrinsics.checkNotNullExpressionValue(provider, "getInstance().provider");
        return provider;
    }

    @Provides
    public final ServiceHandle serviceHandle() {
        ServiceHandle provider = ServiceFactory.getInstance().provider;
        Intrinsics.checkNotNullExpressionValue(provider, "getInstance().provider");
        return provider;
    }

    @Provides
    public final ContactPicker contactPicker() {
        return (ContactPicker) ContentHolder.INSTANCE;
    }

    @Provides
    public final AppConfig appConfig() {
        ApplicationInitializer appInitializer = ApplicationInitializer.INSTANCE;
        DreamApplication dreamApplication = DreamApplication.getInstance();
        Intrinsics.checkNotNullExpressionValue(dreamApplication, "getInstance()");
        // Init receives the application instance and an empty list, and it runs before
        // configure(false).
        ApplicationInitializer.init((Application) dreamApplication, new ArrayList());
        ApplicationInitializer initializer = ApplicationInitializer.INSTANCE;
        ApplicationInitializer.configure(false);
        // The initializer singleton is returned as the AppConfig only after init and configure
        // have both run on it.
        return (AppConfig) ApplicationInitializer.INSTANCE;
    }
}
