package o;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit's Gson converter factory (served, converter-gson 2.9.0) under the name its callers use;
 * {@code Instrument(gson)} is {@code GsonConverterFactory.create(gson)}.
 */
public final class AudioAttributesCompat extends Converter.Factory {
    private final GsonConverterFactory factory;

    private AudioAttributesCompat(GsonConverterFactory factory) {
        this.factory = factory;
    }

    // GsonConverterFactory.create
    public static AudioAttributesCompat Instrument(Gson gson) {
        return new AudioAttributesCompat(GsonConverterFactory.create(gson));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
