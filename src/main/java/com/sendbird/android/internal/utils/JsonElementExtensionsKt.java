/*
 * Converts Gson JSON trees into outgoing data and reads typed values out of them without throwing.
 * The two serializers render an element through the shared Gson instance from GsonHolder: one
 * returns the text, and the other wraps it as an OkHttp request body with the JSON media type from
 * ConstantsKt. Each OrNull reader calls the matching Gson accessor inside try/catch. Any
 * exception, including the NullPointerException from a null argument, is logged through Logger.dev
 * with the expected type and the element, and the reader returns null, so callers cannot tell an
 * absent value from a mistyped one.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.log.Logger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;

public final class JsonElementExtensionsKt {
    /**
     * Logs the element first, then encodes the JSON text with the given media type; a JsonNull
     * element serializes as the text null rather than failing.
     */
    public static final RequestBody toRequestBody(JsonElement object) {
        Logger.dev("Request body: " + object, new Object[0]);
        MediaType mimeJson = ConstantsKt.getMIME_JSON();
        String json = GsonHolder.INSTANCE.getGson().toJson(object);
        return RequestBody.Companion.create(mimeJson, json);
    }

    public static final String toJson(JsonElement object) {
        Logger.dev("toJson: " + object, new Object[0]);
        return GsonHolder.INSTANCE.getGson().toJson(object);
    }

    /**
     * Gson parses a string primitive as well as a number, so "12" gives 12, but a numeric
     * primitive is narrowed by a plain cast, so 300 gives 44 rather than null; objects, JsonNull
     * and unparsable text end in the catch.
     */
    public static final Byte toByteOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(Byte.TYPE);
        Byte b;
        try {
            b = id.getAsByte();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            b = null;
        }
        return b;
    }

    public static final Short toShortOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(Short.TYPE);
        Short sh;
        try {
            sh = id.getAsShort();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            sh = null;
        }
        return sh;
    }

    public static final Integer toIntOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(Integer.TYPE);
        Integer num;
        try {
            // The narrowing rule matches the byte reader: a numeric 3.9 yields 3 and a value past
            // Integer.MAX_VALUE wraps, whereas the string "3.9" fails Integer.parseInt and yields
            // null.
            num = id.getAsInt();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            num = null;
        }
        return num;
    }

    public static final Long toLongOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(Long.TYPE);
        Long l;
        try {
            l = id.getAsLong();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            l = null;
        }
        return l;
    }

    public static final Float toFloatOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(Float.TYPE);
        Float f;
        try {
            f = id.getAsFloat();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            f = null;
        }
        return f;
    }

    public static final Double toDoubleOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(Double.TYPE);
        Double d;
        try {
            d = id.getAsDouble();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            d = null;
        }
        return d;
    }

    public static final BigDecimal toBigDecimalOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(BigDecimal.class);
        BigDecimal bigDecimal;
        try {
            // Parses the primitive's text instead of going through a double, so 0.1 comes back
            // exact rather than as the nearest binary fraction.
            bigDecimal = id.getAsBigDecimal();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            bigDecimal = null;
        }
        return bigDecimal;
    }

    public static final BigInteger toBigIntegerOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(BigInteger.class);
        BigInteger bigInteger;
        try {
            bigInteger = id.getAsBigInteger();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            bigInteger = null;
        }
        return bigInteger;
    }

    public static final Character toCharOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(Character.TYPE);
        Character chr;
        try {
            // Takes the first character of a string primitive, so "abc" gives 'a'; an empty
            // string, an object or JsonNull end in the catch.
            chr = id.getAsCharacter();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            chr = null;
        }
        return chr;
    }

    public static final String toStringOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(String.class);
        String string;
        try {
            // A number or boolean primitive comes back as its text, so 5 gives "5" and true gives
            // "true"; objects and JsonNull end in the catch.
            string = id.getAsString();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            string = null;
        }
        return string;
    }

    public static final Boolean toBooleanOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(Boolean.TYPE);
        Boolean bool;
        try {
            // Any non-boolean primitive goes through Boolean.parseBoolean on its text and never
            // throws, so "yes" and the number 1 both give false rather than null.
            bool = id.getAsBoolean();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            bool = null;
        }
        return bool;
    }

    public static final JsonObject toJsonObjectOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(JsonObject.class);
        JsonObject jsonObject;
        try {
            // Gson throws IllegalStateException when the element is not an object. The result is
            // the same instance as the argument, so edits to it show in the enclosing tree.
            jsonObject = id.getAsJsonObject();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            jsonObject = null;
        }
        return jsonObject;
    }

    public static final JsonPrimitive toJsonPrimitiveOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(JsonPrimitive.class);
        JsonPrimitive jsonPrimitive;
        try {
            jsonPrimitive = id.getAsJsonPrimitive();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            jsonPrimitive = null;
        }
        return jsonPrimitive;
    }

    public static final JsonArray toJsonArrayOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(JsonArray.class);
        JsonArray jsonArray;
        try {
            jsonArray = id.getAsJsonArray();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            jsonArray = null;
        }
        return jsonArray;
    }

    /**
     * Succeeds only for a JsonNull element, so null here means the element was absent or of
     * another kind, not that it held JSON null.
     */
    public static final JsonNull toJsonNullOrNull(JsonElement id) {
        KClass classRef = Reflection.getOrCreateKotlinClass(JsonNull.class);
        JsonNull jsonNull;
        try {
            jsonNull = id.getAsJsonNull();
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + id + '.', new Object[0]);
            jsonNull = null;
        }
        return jsonNull;
    }

    /**
     * Returns the argument unchanged, null included, with no logging and no catch.
     */
    public static final JsonElement toJsonElementOrNull(JsonElement id) {
        Reflection.getOrCreateKotlinClass(JsonElement.class);
        return id;
    }

    // Generic form of the conversions above: returns null and logs when the block throws.
    private static final <T> T safeCast(JsonElement element, KClass<?> classRef,
            Function1<? super JsonElement, ? extends T> block) {
        // Because the block is any Function1, a null return from it is passed on the same way as a
        // failure, so callers cannot tell the two apart.
        Object result;
        try {
            result = block.invoke(element);
        } catch (Exception e) {
            Logger.dev("Expected [" + classRef + "] value in " + element + '.', new Object[0]);
            result = null;
        }
        // The cast is unchecked because T is erased, so a wrong-typed block result passes here and
        // fails only where the caller uses it.
        return (T) result;
    }
}
