package o;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit (served, 2.9.0) under the name and member names its callers use: {@code values()} starts
 * a builder, {@code Instrument(Class)} creates the service; each member hands on to Retrofit's own.
 */
public final class unregisterReceiver {
    private final Retrofit retrofit;

    private unregisterReceiver(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    // Retrofit.Builder()
    public static Builder values() {
        return new Builder();
    }

    // Retrofit.create
    public <T> T Instrument(Class<T> service) {
        return retrofit.create(service);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static final class Builder {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        // baseUrl
        public Builder Instrument(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        // addConverterFactory
        public Builder $values(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        // client
        public Builder $values(OkHttpClient client) {
            builder.client(client);
            return this;
        }

        // build
        public unregisterReceiver valueOf() {
            return new unregisterReceiver(builder.build());
        }
    }
}
