/*
 * Builds and caches two shared HttpApi clients that use the same SDK init settings and the same
 * converter and adapter factories. They differ only in timeouts: the default client allows 30
 * seconds each to connect, write and read, while the long one allows 30 to connect but 120 to
 * write and read.
 */
package o;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClients {
    public static HttpApi longService;
    public static HttpApi defaultService;

    public static HttpApi getDefaultClient() {
        // Created on the first call, then returned as the same instance on every later call.
        if (defaultService == null) {
            defaultService = new HttpApi.Builder().client(new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()).settings(SdkManager.getInstance().getInitSettings()).addFactory(ConverterFactories.create()).addFactory(AdapterFactories.create()).build();
        }
        return defaultService;
    }

    public static HttpApi getLongTimeoutClient() {
        if (longService == null) {
            longService = new HttpApi.Builder().client(new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).build()).settings(SdkManager.getInstance().getInitSettings()).addFactory(ConverterFactories.create()).addFactory(AdapterFactories.create()).build();
        }
        return longService;
    }
}
