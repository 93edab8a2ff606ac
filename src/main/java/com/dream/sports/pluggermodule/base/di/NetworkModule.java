/*
 * Turns a NetworkConfig and Context into the HTTP stack. NetworkClient is built from the base URL
 * and cache size, and the OkHttpClient and Retrofit are taken from it. Retrofit creates the IApi
 * implementation, and ApiConfig bundles that IApi with the cache, retry, timeout, plugin and
 * status-code settings read from the config. Dependencies arrive as Lazy, so nothing upstream is
 * built until a provider calls get().
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import com.dream.sports.pluggermodule.network.IApi;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;

import dagger.Lazy;

import java.util.HashSet;

import common.ApiConfig;
import common.NetworkClient;
import common.NetworkConfig;

import javax.inject.Singleton;
import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class NetworkModule {
    private final NetworkConfig config;
    private final Context context;

    public NetworkModule(NetworkConfig config, Context context) {
        this.config = config;
        this.context = context;
    }

    @Singleton
    public final NetworkClient networkClient() {
        // The OkHttpClient and Retrofit providers below read from this client rather than building
        // their own.
        return new NetworkClient(context, config.getHttpConfig().getBaseUrl(), config.getHttpConfig().getCacheConfig().getCacheSize());
    }

    @Singleton
    public final NetworkConfig config() {
        return this.config;
    }

    @Singleton
    public final OkHttpClient okHttpClient(Lazy<NetworkClient> networkClient) {
        return (networkClient.get().getOkHttpClient());
    }

    @Singleton
    public final Retrofit retrofit(Lazy<NetworkClient> networkClient) {
        return networkClient.get().getRetrofit();
    }

    @Singleton
    public final IApi api(Lazy<Retrofit> retrofit) {
        IApi api = retrofit.get().create(IApi.class);
        return api;
    }

    /**
     * The retry count, policy, timeout and status codes all come from the retry config nested in
     * the HTTP config. Resolving the IApi first triggers construction of Retrofit and
     * NetworkClient if they have not been built yet.
     */
    @Singleton
    public final ApiConfig apiConfig(Lazy<IApi> httpInterface) {
        IApi api = httpInterface.get();
        boolean useCache = this.config.getHttpConfig().shouldUseCache();
        int maxRetries = this.config.getHttpConfig().getRetryConfig().getMaxRetries();
        NetworkRetrialPolicy retryPolicy = this.config.getHttpConfig().getRetryConfig().getPolicyConfig().getPolicy();
        Plugins plugins = this.config.getPlugins();
        long timeout = this.config.getHttpConfig().getRetryConfig().getPolicyConfig().getTimeout();
        HashSet<Integer> statusCodes = this.config.getHttpConfig().getRetryConfig().getStatusCodes();
        return new ApiConfig(api, useCache, retryPolicy, maxRetries, timeout, plugins, statusCodes);
    }
}
