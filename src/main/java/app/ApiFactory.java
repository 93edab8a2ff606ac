/*
 * Supplies an IApi for dependency injection. get and the instance provideApi wrap the stored
 * client provider in a Lazy and pass it, with the stored NetworkModule, to the static provideApi.
 * The module then builds the API from them.
 */
package app;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiFactory implements InstanceFactory {
    private final NetworkModule module;
    private final Provider<ApiClient> clientProvider;

    public ApiFactory(NetworkModule networkModule, Provider<ApiClient> provider) {
        this.module = networkModule;
        this.clientProvider = provider;
    }

    public IApi provideApi() {
        return provideApi(this.module, LazyUtil.lazy(this.clientProvider));
    }

    @Override
    public Object get() {
        return provideApi();
    }

    public static ApiFactory create(NetworkModule networkModule, Provider<ApiClient> provider) {
        return new ApiFactory(networkModule, provider);
    }

    public static IApi provideApi(NetworkModule networkModule, Lazy<ApiClient> lazy) {
        // Preconditions.checkNotNull throws if createApi returns null, so callers never receive a
        // null IApi.
        return Preconditions.checkNotNull(networkModule.createApi(lazy));
    }
}
