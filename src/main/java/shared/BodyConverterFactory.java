/*
 * Supplies converters between HTTP bodies and values for an ApiClient. responseBodyConverter
 * chooses by the declared result type, and requestBodyConverter passes any RequestBody subtype
 * through; null from either means this factory has no converter for that type. Each converter is a
 * stateless singleton whose convert casts its argument and calls a static helper that does the
 * work.
 */
package shared;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

final class BodyConverterFactory extends ValueConverter.Factory {
    /**
     * Starts true and, once cleared by a NoClassDefFoundError, stays false for this factory's
     * lifetime, so later calls skip the UnitValue comparison.
     */
    private boolean checkMeasureChild = true;

    @Override
    public ValueConverter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, ApiClient retrofit) {
        // For a raw ResponseBody result, StreamingResponse hands the body over as is and leaves it
        // open for the caller to read. Without that annotation the body is buffered and the
        // original is closed.
        if (type == ResponseBody.class) {
            return HttpUtils.isAnnotationPresent(annotations, StreamingResponse.class) ? ResponseBodyIdentity.INSTANCE : BufferedBodyConverter.INSTANCE;
        }
        // A Void result reads nothing: the body is closed and null is returned.
        if (type == Void.class) {
            return VoidResponseBodyConverter.INSTANCE;
        }
        if (checkMeasureChild) {
            try {
                if (type == UnitValue.class) {
                    return DiscardBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError e) {
                // The unit type is missing at runtime; stop checking for it.
                checkMeasureChild = false;
            }
        }
        // Any other type, such as a String or a model class, gets no converter from this factory.
        return null;
    }

    @Override
    public ValueConverter<?, RequestBody> requestBodyConverter(Type type) {
        // getRawType strips generic parameters, so RequestBody and every subclass of it pass
        // through unchanged.
        if (RequestBody.class.isAssignableFrom(HttpUtils.getRawType(type))) {
            return RequestBodyIdentity.INSTANCE;
        }
        return null;
    }

    static final class BufferedBodyConverter implements ValueConverter {
        static final BufferedBodyConverter INSTANCE = new BufferedBodyConverter();

        /**
         * The finally block closes the original body even when HttpUtils.buffer throws, and the
         * caller reads the body that buffer returns.
         */
        public static ResponseBody buffer(ResponseBody responseBody) throws IOException {
            try {
                return HttpUtils.buffer(responseBody);
            } finally {
                responseBody.close();
            }
        }

        @Override
        public Object convert(Object value) throws IOException {
            return buffer((ResponseBody) value);
        }
    }

    static final class RequestBodyIdentity implements ValueConverter {
        static final RequestBodyIdentity INSTANCE = new RequestBodyIdentity();

        public static RequestBody identity(RequestBody requestBody) {
            return requestBody;
        }

        @Override
        public Object convert(Object value) throws IOException {
            return identity((RequestBody) value);
        }
    }

    static final class ResponseBodyIdentity implements ValueConverter {
        static final ResponseBodyIdentity INSTANCE = new ResponseBodyIdentity();

        public static ResponseBody identity(ResponseBody responseBody) {
            return responseBody;
        }

        @Override
        public Object convert(Object value) throws IOException {
            return identity((ResponseBody) value);
        }
    }

    static final class ToStringConverter implements ValueConverter {
        static final ToStringConverter INSTANCE = new ToStringConverter();

        /**
         * A null obj throws NullPointerException here.
         */
        public static String asString(Object obj) {
            return obj.toString();
        }

        @Override
        public Object convert(Object obj) throws IOException {
            return asString(obj);
        }
    }

    static final class DiscardBodyConverter implements ValueConverter {
        static final DiscardBodyConverter INSTANCE = new DiscardBodyConverter();

        public static UnitValue discard(ResponseBody responseBody) {
            responseBody.close();
            return UnitValue.INSTANCE;
        }

        @Override
        public Object convert(Object value) throws IOException {
            return discard((ResponseBody) value);
        }
    }

    static final class VoidResponseBodyConverter implements ValueConverter {
        static final VoidResponseBodyConverter INSTANCE = new VoidResponseBodyConverter();

        public static Void discard(ResponseBody responseBody) {
            responseBody.close();
            return null;
        }

        @Override
        public Object convert(Object value) throws IOException {
            return discard((ResponseBody) value);
        }
    }
}
