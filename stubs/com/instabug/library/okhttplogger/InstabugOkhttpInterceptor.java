/* Stand-in for the Instabug SDK's OkHttp interceptor (not resolvable here): passes every request
 * through unchanged and captures nothing. */
package com.instabug.library.okhttplogger;

import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class InstabugOkhttpInterceptor implements Interceptor {
    private final NetworkLogListener listener;

    public InstabugOkhttpInterceptor(NetworkLogListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
