/*
 * Builds a hand-written AnalyticsApi whose single method becomes an OkHttp POST. create returns
 * the implementation, and path reads the endpoint from the @POST annotation on the interface
 * method. post wraps the request in a call that only supports enqueue. The base address is read
 * again on every enqueue, so setting the property later affects every call made after that. All
 * calls share one OkHttpClient and one Gson.
 */
package o;

import androidx.annotation.NonNull;

import com.alralin.analytics.AnalyticsApi;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.http.POST;

/**
 * Makes the AnalyticsApi of the payments SDK: each call posts its payload as JSON to the call's
 * endpoint path on the analytics service. The service's address is the "payments.analytics.url"
 * setting (a run or a test points it at this machine); while it is not set, every call fails
 * without a request.
 */
public final class AnalyticsFactory {
    public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();
    public static final String ENDPOINT_SETTING = "payments.analytics.url";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    private AnalyticsFactory() {
    }

    public static AnalyticsApi create() {
        return new AnalyticsApi() {
            @Override
            public retrofit2.Call<Void> trackEvent(EventBatch model) {
                return post(path("trackEvent", EventBatch.class), model);
            }
        };
    }

    private static String path(String method, Class<?> payload) {
        try {
            // The path comes from the interface's own @POST value, so the endpoint is written in
            // one place only. If the method or payload type is renamed, this throws
            // IllegalStateException when the call is made.
            return AnalyticsApi.class.getMethod(method, payload).getAnnotation(POST.class).value();
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static retrofit2.Call<Void> post(final String path, final Object payload) {
        return new EnqueueOnlyCall<Void>() {
            @Override
            public void enqueue(final retrofit2.Callback<Void> callback) {
                // The outer call is kept so that the callbacks report this call rather than
                // OkHttp's call.
                final retrofit2.Call<Void> call = this;
                String base = System.getProperty(ENDPOINT_SETTING);
                // HttpUrl.parse returns null for text that is not an http or https URL, so a
                // malformed setting fails the same way as a missing one. The base and the path are
                // joined as plain text.
                HttpUrl url = base == null ? null : HttpUrl.parse(base + path);
                if (url == null) {
                    callback.onFailure(call, new IOException("No payments analytics service is set"));
                    return;
                }
                Request request = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(gson.toJson(payload), JSON))
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call httpCall, @NonNull IOException e) {
                        callback.onFailure(call, e);
                    }

                    @Override
                    public void onResponse(@NonNull Call httpCall, @NonNull Response response) {
                        // The body is never read, so it is closed at once. The status code can
                        // still be read after the close.
                        response.close();
                        if (response.isSuccessful()) {
                            // Any 2xx status counts as success and carries no body.
                            callback.onResponse(call, retrofit2.Response.success(response.code(), (Void) null));
                        } else {
                            callback.onFailure(call, new IOException("HTTP " + response.code()));
                        }
                    }
                });
            }
        };
    }
}
