/*
 * Wraps each OkHttp call to report the URL, response headers, status code and error-type header to
 * ApiErrorReporter. Any exception raised while proceeding has its message logged and is then
 * rethrown unchanged.
 */
package o;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ErrorLoggingInterceptor implements Interceptor {
    PlayerLogger logger = PlayerSdk.getInstance().getLogger();
    private String tag = "OkHttpClient";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            String errorType = response.headers().get("X-ERROR-Type");
            // Responses without the X-ERROR-Type header are reported as "NA".
            errorType = errorType == null ? "NA" : errorType;

            ApiErrorReporter.Companion.report(request.url().toString(), response.headers().toString(), response.code(), errorType);
            return response;
        } catch (Exception e) {
            logger.println(Log.ERROR, tag, e.getMessage());
            throw e;
        }
    }
}
