/*
 * Bridges Gson and org.json objects as a Gson deserializer and serializer. Deserializing reparses
 * a JsonElement's text into a JSONObject. Serializing copies each key into a new Gson JsonObject,
 * with its value serialized through the Gson context. One shared instance sits in INSTANCE,
 * reachable from getInstance or Companion.getInstance.
 */
package com.garmeza.analytics;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONObjectAdapter implements JsonDeserializer, JsonSerializer {
    public static final Companion Companion = new Companion((byte) 0);
    private static JSONObjectAdapter INSTANCE = new JSONObjectAdapter();

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static JSONObjectAdapter getInstance() {
            return JSONObjectAdapter.getInstance();
        }
    }

    public static final JSONObjectAdapter getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        return toJSONObject(jsonElement);
    }

    @Override
    public JsonElement serialize(Object
                                                 obj, Type type, JsonSerializationContext context) {
        return fromJSONObject((JSONObject) obj, context);
    }

    public static JsonElement fromJSONObject(JSONObject jsonObject, JsonSerializationContext context) {
        // A null input object maps to a null result rather than to an empty JsonObject.
        if (jsonObject == null) {
            return null;
        }
        JsonObject object = new JsonObject();
        Iterator<String> keys = jsonObject.keys();
        // Keys are copied in the order the JSONObject iterator yields them; a key added twice to a
        // Gson JsonObject keeps the last value.
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.opt(key);
            // Serializing by the runtime class lets Gson pick the adapter for each value's actual
            // type, so nested objects can come back through this class when it is registered.
            JsonElement element = context.serialize(value, (Type) value.getClass());
            object.add(key, element);
        }
        return object;
    }

    public static JSONObject toJSONObject(JsonElement jsonElement) throws JsonParseException {
        if (jsonElement == null) {
            return null;
        }
        try {
            // Round-trips through text: an element that is not a JSON object, such as an array,
            // fails to parse here.
            return new JSONObject(jsonElement.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // The parse failure is rethrown as Gson's JsonParseException with the org.json
            // exception as its cause.
            JsonParseException jsonParseException = new JsonParseException(e);
            throw jsonParseException;
        }
    }
}
