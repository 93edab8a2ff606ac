/*
 * Provider methods that each return a new object on every call, with two exceptions. The
 * experiment loader is created on first need and then shared by provideExperimentServices and
 * provideCoreServices. Each SessionServices builds its SessionManager lazily. configStore is
 * looked up through appDataProvider on every call, not kept, so it follows whatever device the
 * provider returns at that moment.
 */
package com.app.dream11.di.services;

import android.app.Application;

import com.app.dream11.model.IAppDataProvider;

import common.AnalyticsTracker;
import common.ConfigStore;
import common.DeviceInitializer;
import common.GameConfigStore;
import common.TrackerEventServices;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import shared.AppHttpClient;
import shared.AppService;
import shared.DevicePlatformService;
import shared.PlatformService;
import shared.ClientAdditionalInformation;
import shared.CoreServices;
import shared.Device;
import shared.EventServices;
import shared.EventServicesManager;
import shared.ExperimentFlags;
import shared.ExperimentServices;
import shared.HomeQueries;
import shared.ExperimentModule;
import shared.GameConfigService;
import shared.SessionManager;
import shared.SessionServices;
import shared.UserModule;
import o.ExperimentServiceLoader;
import okhttp3.OkHttpClient;
import sdk.BaseExperimentClient;

/**
 * Provides the services that the app's own code builds; each comes from the device's config
 * store.
 */
public class ServiceModule {
    private final Application application;
    private final IAppDataProvider appDataProvider;
    private final ClientAdditionalInformation clientAdditionalInformation;
    /**
     * Null until experimentClient first runs; the synchronized method keeps two threads from
     * building two loaders.
     */
    private ExperimentServiceLoader experimentLoader;

    public ServiceModule(Application application, IAppDataProvider appDataProvider,
                         ClientAdditionalInformation clientAdditionalInformation) {
        this.application = application;
        this.appDataProvider = appDataProvider;
        this.clientAdditionalInformation = clientAdditionalInformation;
    }

    private ConfigStore configStore() {
        return appDataProvider.getDevice().getStorage().getConfigStore();
    }

    public Device provideDevice() {
        return DeviceInitializer.initialize(application);
    }

    public PlatformService providePlatformService() {
        return new DevicePlatformService(application);
    }

    public AppService provideAppService() {
        return new AppService(configStore());
    }

    public AppHttpClient provideHttpClient() {
        // One HomeQueries per provided client: every call on the returned client answers with this
        // same instance.
        HomeQueries queries = new HomeQueries();
        return () -> queries;
    }

    /** The experiment client, which the loader creates and starts once for the process. */
    private synchronized BaseExperimentClient experimentClient() {
        if (experimentLoader == null) {
            experimentLoader = new ExperimentServiceLoader(appDataProvider.getDevice(), new OkHttpClient());
        }
        return experimentLoader.requireService();
    }

    public ExperimentServices provideExperimentServices() {
        ExperimentFlags flags = new ExperimentFlags(configStore());
        // getFlags asks the loader on each call, so providing these services does not create the
        // loader; the first getFlags call does. getClient always returns the ExperimentFlags built
        // above.
        return new ExperimentServices() {
            @Override
            public BaseExperimentClient getFlags() {
                return experimentClient();
            }

            @Override
            public ExperimentServices.ExperimentClient getClient() {
                return flags;
            }
        };
    }

    public EventServicesManager provideEventServicesManager() {
        return new EventServicesManager();
    }

    public CoreServices provideCoreServices() {
        // Unlike provideExperimentServices, this reaches the experiment client at once, creating
        // the loader if it is still null.
        return new CoreServices(
                new ExperimentModule(experimentClient()),
                new UserModule(configStore()),
                AnalyticsTracker.create(application));
    }

    public SessionServices provideSessionServices() {
        Provider<SessionManager> provider = () -> new SessionManager(configStore());
        // Dagger's DoubleCheck runs the provider once, on the first get, and returns that
        // SessionManager afterwards.
        Lazy<SessionManager> sessionManager = DoubleCheck.lazy(provider);
        return new SessionServices(sessionManager);
    }

    public shared.UrlPreviewService provideUrlPreviewService() {
        // Each call builds a new LinkPreviewService with its own OkHttpClient.
        return new LinkPreviewService();
    }

    public GameConfigService provideGameConfigService() {
        return new GameConfigStore(application);
    }

    public EventServices provideEventServices() {
        return new TrackerEventServices();
    }
}
