package o;

import android.content.Context;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor that hands each request on unchanged; it adds no headers and never rewrites the
 * response.
 */
public final class ContextInterceptor implements Interceptor {

    /**
     * Constructor
     * @param context application context
     */
    public ContextInterceptor(Context context, byte b) {
        // The context is checked for null but not stored, so nothing here depends on it after
        // construction.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ContextInterceptor(Context context) {
        this(context, (byte) 0);
    }

    /**
     * Passes the request on unchanged and returns the response.
     * @param chain okhttp3 call chain
     * @return okhttp3 response
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        // Proceeding with the original request keeps this interceptor transparent to the rest of
        // the chain.
        Response proceed = chain.proceed(chain.request());
        Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(request)");
        return proceed;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        /**
         * Builds an instance of {@code ContextInterceptor} with the stored context.
         */
        public final ContextInterceptor build() {
            return new ContextInterceptor(context);
        }
    }
}
