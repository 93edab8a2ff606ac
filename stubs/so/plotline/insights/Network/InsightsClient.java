// Stand-in for the Plotline SDK's HTTP client of InsightsApi (a Retrofit service in the SDK, which no
// registry here serves): each call of the interface is sent as its annotations say (POST to the path
// under the server's base address, or to the URL parameter; named headers; fixed header lines; the
// body), to the stand-in Plotline server at the setting plotline.api.url. While it is unset, each
// call fails unsent.
package so.plotline.insights.Network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import o.EnqueueOnlyCall;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public final class InsightsClient {
    public static final String SERVER_SETTING = "plotline.api.url";
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");

    private InsightsClient() {
    }

    public static InsightsApi create() {
        return (InsightsApi) Proxy.newProxyInstance(InsightsApi.class.getClassLoader(), new Class<?>[] {InsightsApi.class},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class ? method.invoke(InsightsClient.class, args) : call(method, args));
    }

    private static retrofit2.Call<ResponseBody> call(Method method, Object[] args) {
        return new EnqueueOnlyCall<ResponseBody>() {
            @Override
            public void enqueue(retrofit2.Callback<ResponseBody> callback) {
                final retrofit2.Call<ResponseBody> call = this;
                Request request;
                try {
                    request = InsightsClient.request(method, args);
                } catch (IOException e) {
                    callback.onFailure(call, e);
                    return;
                }
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call httpCall, @NonNull IOException e) {
                        callback.onFailure(call, e);
                    }

                    @Override
                    public void onResponse(@NonNull Call httpCall, @NonNull Response response) throws IOException {
                        // Any reply outside 2xx reaches onFailure in this stub as an IOException
                        // naming the code, unlike Retrofit, which hands every HTTP response,
                        // whatever its code, to onResponse and calls onFailure only when the
                        // request can't be sent or its result can't be read.
                        if (response.isSuccessful()) {
                            ResponseBody body = ResponseBody.create(response.body().string(), response.body().contentType());
                            callback.onResponse(call, retrofit2.Response.success(response.code(), body));
                        } else {
                            response.close();
                            callback.onFailure(call, new IOException("HTTP " + response.code()));
                        }
                    }
                });
            }
        };
    }

    private static Request request(Method method, Object[] args) throws IOException {
        Request.Builder builder = new Request.Builder();
        POST post = method.getAnnotation(POST.class);
        String base = System.getProperty(SERVER_SETTING);
        HttpUrl url = post != null && base != null ? HttpUrl.parse(base.replaceAll("/$", "") + post.value()) : null;
        RequestBody body = null;
        MediaType type = TEXT;
        Headers lines = method.getAnnotation(Headers.class);
        if (lines != null) {
            for (String line : lines.value()) {
                String name = line.substring(0, line.indexOf(':')).trim();
                String value = line.substring(line.indexOf(':') + 1).trim();
                builder.header(name, value);
                if (name.equalsIgnoreCase("Content-Type")) type = MediaType.get(value);
            }
        }
        Annotation[][] parameters = method.getParameterAnnotations();
        for (int i = 0; i < parameters.length; i++) {
            for (Annotation annotation : parameters[i]) {
                if (annotation instanceof Header && args[i] != null) {
                    builder.header(((Header) annotation).value(), (String) args[i]);
                } else if (annotation instanceof Url) {
                    // A relative @Url gives null from HttpUrl.parse here, so the call fails
                    // unsent, unlike Retrofit, which resolves a relative @Url against the base
                    // URL.
                    url = HttpUrl.parse((String) args[i]);
                } else if (annotation instanceof Body) {
                    body = args[i] instanceof RequestBody ? (RequestBody) args[i] : RequestBody.create(String.valueOf(args[i]), type);
                }
            }
        }
        if (url == null) {
            throw new IOException("No Plotline server is set (" + SERVER_SETTING + ")");
        }
        return builder.url(url).post(body != null ? body : RequestBody.create("", type)).build();
    }
}
