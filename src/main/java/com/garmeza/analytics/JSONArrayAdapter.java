/*
 * Bridges Gson and org.json arrays as a Gson deserializer and serializer. Deserializing turns a
 * JsonElement into a JSONArray by reparsing its text. Serializing builds a Gson JsonArray by
 * handing each entry back to the Gson context. One shared instance sits in INSTANCE, reachable
 * from getInstance or Companion.getInstance.
 */
package com.garmeza.analytics;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonArray;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONException;

public final class JSONArrayAdapter implements JsonDeserializer, JsonSerializer {
    public static final Companion Companion = new Companion((byte) 0);
    private static final JSONArrayAdapter INSTANCE = new JSONArrayAdapter();

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static JSONArrayAdapter getInstance() {
            return JSONArrayAdapter.getInstance();
        }
    }

    public static final JSONArrayAdapter getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        return toJSONArray(jsonElement);
    }

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        return fromJSONArray((JSONArray) obj, context);
    }

    public static JsonElement fromJSONArray(JSONArray jsonArray, JsonSerializationContext context) {
        // A null input array maps to a null result rather than to an empty JsonArray.
        if (jsonArray == null) {
            return null;
        }
        JsonArray array = new JsonArray();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            Object value = jsonArray.opt(i);
            // Serializing by the runtime class lets Gson pick the adapter for each entry's actual
            // type, so nested arrays can come back through this class when it is registered.
            JsonElement element = context.serialize(value, (Type) value.getClass());
            array.add(element);
        }
        return array;
    }

    public static JSONArray toJSONArray(JsonElement jsonElement) throws JsonParseException {
        JSONArray jsonArray = null;
        if (jsonElement == null) {
            return null;
        }
        try {
            // Round-trips through text: toString gives the element's JSON, which JSONArray then
            // parses, so an element that is not an array, such as an object, fails here.
            jsonArray = new JSONArray(jsonElement.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            Throwable cause = e;
            // The org.json failure is wrapped in Gson's own JsonParseException, so Gson callers
            // see the exception type they expect.
            JsonParseException jsonParseException = new JsonParseException(cause);
            throw jsonParseException;
        }
        return jsonArray;
    }
}
