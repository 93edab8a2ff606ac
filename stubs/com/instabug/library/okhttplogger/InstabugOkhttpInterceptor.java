/* Stand-in for the Instabug SDK's OkHttp interceptor (its artifact is not served at 14.3.0): passes
 * every request through, hands each request and its response to the network-log listener as a
 * snapshot, and logs the snapshot that the listener gives back through the served SDK's
 * InstabugNetworkLog (none when the listener gives back null). */
package com.instabug.library.okhttplogger;

import com.instabug.library.logging.InstabugNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class InstabugOkhttpInterceptor implements Interceptor {
    private static final long MAX_BODY = 1024 * 1024;
    private final NetworkLogListener listener;

    public InstabugOkhttpInterceptor(NetworkLogListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        String requestBody = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            requestBody = buffer.readUtf8();
        }
        NetworkLogSnapshot snapshot = new NetworkLogSnapshot(request.url().toString(), toMap(request.headers()),
                requestBody, toMap(response.headers()), response.peekBody(MAX_BODY).string(), response.code());
        NetworkLogSnapshot logged = listener != null ? listener.onNetworkLogCaptured(snapshot) : snapshot;
        if (logged != null) {
            new InstabugNetworkLog().log(logged.getUrl(), request.method(), toText(logged.getRequestHeaders()),
                    logged.getRequestBody(), toText(logged.getResponseHeaders()), logged.getResponse(),
                    logged.getResponseCode(), System.currentTimeMillis() - start);
        }
        return response;
    }

    private static Map<String, Object> toMap(Headers headers) {
        Map<String, Object> map = new HashMap<>();
        for (String name : headers.names()) {
            map.put(name, headers.get(name));
        }
        return map;
    }

    private static Map<String, String> toText(Map<String, Object> map) {
        Map<String, String> text = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                text.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return text;
    }
}
