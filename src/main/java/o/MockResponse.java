/*
 * Gson builds it through the nested Adapter, which reads the whole body as one JSON object.
 * getObject wraps a nested object in a further MockResponse, so lookups can descend key by key.
 * getArray and toJsonNode hand values over as the shared common types.
 */
package o;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.NoSuchElementException;

import common.AwsJson;
import common.JsonNode;

/**
 * The body that MobitoApi's feature-flag and Sendbird mock calls return for a device id: a JSON
 * object of named mock values, read by name (app.SendbirdMockStore).
 */
@JsonAdapter(MockResponse.Adapter.class)
public final class MockResponse {
    private final JsonObject values;

    MockResponse(JsonObject values) {
        this.values = values;
    }

    /** The object under the key; throws when there is none. */
    public MockResponse getObject(String key) {
        // A key that holds a non-object, such as an array or a string, is treated like a missing
        // key and throws the same NoSuchElementException.
        JsonObject value = values.has(key) && values.get(key).isJsonObject() ? values.getAsJsonObject(key) : null;
        if (value == null) {
            throw new NoSuchElementException("No mock object " + key);
        }
        return new MockResponse(value);
    }

    /** The array under the key; throws when there is none. */
    public AwsJson getArray(String key) {
        // The same rule applies here: a key holding anything but an array throws as if it were
        // missing.
        JsonArray value = values.has(key) && values.get(key).isJsonArray() ? values.getAsJsonArray(key) : null;
        if (value == null) {
            throw new NoSuchElementException("No mock array " + key);
        }
        return new AwsJson(value);
    }

    public JsonNode toJsonNode() {
        return new JsonNode(values);
    }

    /** Reads the body as the JSON object it is. */
    static final class Adapter extends TypeAdapter<MockResponse> {
        @Override
        public void write(JsonWriter out, MockResponse value) throws IOException {
            // Writes the held object's JSON text unchanged.
            out.jsonValue(value.values.toString());
        }

        @Override
        public MockResponse read(JsonReader in) {
            // A body that is not a JSON object makes getAsJsonObject throw IllegalStateException.
            return new MockResponse(JsonParser.parseReader(in).getAsJsonObject());
        }
    }
}
