package com.garmeza.analytics;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;

import o.ColorUtils$Api26Impl;
import o.ImageDecoderKt;
import o.circularInterpolate;
import o.compositeComponent;
import o.getTempDouble3Array;
import o.pivotXyzComponent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared instance converting org.json objects to and from tree elements; the type arguments passed
 * by Gson are not consulted.
 */
public final class JSONObjectAdapter implements ImageDecoderKt, compositeComponent {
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
    public final Object deserialize(getTempDouble3Array jsonElement, Type type, circularInterpolate context) {
        return toJSONObject(jsonElement);
    }

    @Override
    public getTempDouble3Array serialize(Object
                                                 obj, Type type, ColorUtils$Api26Impl context) {
        return fromJSONObject((JSONObject) obj, context);
    }

    /**
     * A null object yields null rather than an empty element; key order follows the org.json
     * iterator.
     */
    public static getTempDouble3Array fromJSONObject(JSONObject jsonObject, ColorUtils$Api26Impl context) {
        if (jsonObject == null) {
            return null;
        }
        pivotXyzComponent object = new pivotXyzComponent();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A key mapped to a JSON null gives a null value, and value.getClass() then throws a
            // NullPointerException.
            Object value = jsonObject.opt(key);
            Object element = context.InstrumentAction(value, (Type) value.getClass());
            // Keys are unique in the source object, so no entry overwrites another.
            object.$values(key, element);
        }
        return object;
    }

    public static JSONObject toJSONObject(getTempDouble3Array jsonElement) throws JsonParseException {
        if (jsonElement == null) {
            return null;
        }
        try {
            // Parses the element's text form, which must be a JSON object literal; an array text
            // fails here.
            return new JSONObject(jsonElement.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // Wrapped into Gson's unchecked parse exception after printing the stack trace.
            JsonParseException jsonParseException = new JsonParseException(e);
            throw jsonParseException;
        }
    }
}
