/*
 * Dagger-style factory that builds an ApiService from a NetworkModule. It hands the module an IApi
 * wrapped in a dagger Lazy, so the IApi provider is not asked for an instance until the service
 * first calls get() on it.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;

import javax.inject.Provider;

public final class ApiServiceProvider implements ObjectFactory {
    private final Provider<IApi> apiProvider;
    private final NetworkModule module;

    public ApiServiceProvider(NetworkModule networkModule, Provider<IApi> provider) {
        this.module = networkModule;
        this.apiProvider = provider;
    }

    public ApiService get() {
        return resolve(this.module, LazyProviders.lazy(this.apiProvider));
    }

    public static ApiServiceProvider of(NetworkModule networkModule, Provider<IApi> provider) {
        return new ApiServiceProvider(networkModule, provider);
    }

    public static ApiService resolve(NetworkModule networkModule, Lazy<IApi> lazy) {
        // checkNotNullFromProvides throws if the module's provides method returns null, so neither
        // get() nor provide() can return null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideApiService(lazy));
    }

    @Override
    public Object provide() {
        // Delegates to get(), so each call asks the module again for a service.
        return get();
    }
}
