/*
 * Dagger-style factory that builds an AppService from a ServiceModule and five providers. get
 * delegates to provideService, which wraps each provider with Lazies.of and hands them to the
 * module's provideService. The module therefore receives lazy handles rather than resolved
 * dependencies. Preconditions.checkNotNull makes a null result from the module fail right here
 * instead of further downstream.
 */
package shared;

import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import dagger.Lazy;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideServiceFactory implements InstanceFactory {
    private final Provider<ServiceClient> serviceClientProvider;
    private final Provider<ServiceLogger> serviceLoggerProvider;
    private final Provider<IEventDataProvider> eventDataProvider;
    private final ServiceModule serviceModule;
    private final Provider<ServiceCache> serviceCacheProvider;
    private final Provider<ServiceConfig> serviceConfigProvider;

    @Override
    public Object get() {
        return provideService();
    }

    /**
     * The parameter order is client, event data, config, logger, cache, and create and the call
     * into the module keep that same order.
     */
    public ProvideServiceFactory(ServiceModule serviceModule, Provider<ServiceClient> provider, Provider<IEventDataProvider> provider2, Provider<ServiceConfig> serviceConfigProvider, Provider<ServiceLogger> serviceLoggerProvider, Provider<ServiceCache> serviceCacheProvider) {
        this.serviceModule = serviceModule;
        this.serviceClientProvider = provider;
        this.eventDataProvider = provider2;
        this.serviceConfigProvider = serviceConfigProvider;
        this.serviceLoggerProvider = serviceLoggerProvider;
        this.serviceCacheProvider = serviceCacheProvider;
    }

    public AppService provideService() {
        // The providers are wrapped again on every call rather than once in the constructor.
        return provideServiceInstance(this.serviceModule, Lazies.of(this.serviceClientProvider), Lazies.of(this.eventDataProvider), Lazies.of(this.serviceConfigProvider), Lazies.of(this.serviceLoggerProvider), Lazies.of(this.serviceCacheProvider));
    }

    public static ProvideServiceFactory create(ServiceModule serviceModule, Provider<ServiceClient> provider, Provider<IEventDataProvider> provider2, Provider<ServiceConfig> serviceConfigProvider, Provider<ServiceLogger> serviceLoggerProvider, Provider<ServiceCache> serviceCacheProvider) {
        return new ProvideServiceFactory(serviceModule, provider, provider2, serviceConfigProvider, serviceLoggerProvider, serviceCacheProvider);
    }

    public static AppService provideServiceInstance(ServiceModule serviceModule, Lazy<ServiceClient> lazy, Lazy<IEventDataProvider> lazy2, Lazy<ServiceConfig> lazy3, Lazy<ServiceLogger> lazy4, Lazy<ServiceCache> lazy5) {
        return Preconditions.checkNotNull(serviceModule.provideService(lazy, lazy2, lazy3, lazy4, lazy5));
    }
}
