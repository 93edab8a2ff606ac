/*
 * A Builder takes a CoreComponent and a ServiceModule and yields an injector that keeps only the
 * module. inject then writes into a ServiceFactory's fields a Lazy for each service, backed by the
 * module's matching provide method. Nothing is created when inject runs. Each inject call makes
 * new Lazy wrappers, so a service is created once per injected factory, not once per injector.
 */
package shared;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.di.services.ServiceModule;

import common.CoreComponent;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Fills the service factory's fields: each service is created by its module on the first get
 * and then kept.
 */
public final class ServiceInjector {
    private final ServiceModule serviceModule;

    private ServiceInjector(Builder builder) {
        serviceModule = builder.serviceModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Injecting the same factory twice replaces its fields, and earlier Lazy instances keep their
     * own services.
     */
    public void inject(ServiceFactory factory) {
        factory.platformService = lazy(serviceModule::providePlatformService);
        factory.device = lazy(serviceModule::provideDevice);
        factory.appService = lazy(serviceModule::provideAppService);
        factory.eventServicesManager = lazy(serviceModule::provideEventServicesManager);
        factory.coreServices = lazy(serviceModule::provideCoreServices);
        factory.sessionServices = lazy(serviceModule::provideSessionServices);
        factory.gameConfigService = lazy(serviceModule::provideGameConfigService);
        factory.urlPreviewService = lazy(serviceModule::provideUrlPreviewService);
        factory.eventServices = lazy(serviceModule::provideEventServices);
        factory.httpClient = lazy(serviceModule::provideHttpClient);
        factory.experimentServices = lazy(serviceModule::provideExperimentServices);
    }

    /**
     * DoubleCheck.lazy calls the provider once, even under concurrent gets, and returns the cached
     * value afterwards.
     */
    private static <T> Lazy<T> lazy(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }

    /**
     * Both setters return the builder for chaining, and a later call replaces the earlier value.
     */
    public static final class Builder {
        private CoreComponent coreComponent;
        private ServiceModule serviceModule;

        private Builder() {
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = serviceModule;
            return this;
        }

        public ServiceInjector build() {
            // Either part unset, or set to null, fails here rather than later during injection.
            if (coreComponent == null || serviceModule == null) {
                throw new IllegalStateException("coreComponent and serviceModule must be set");
            }
            return new ServiceInjector(this);
        }
    }
}
