/*
 * Wraps a Gson JsonElement so callers can walk objects by key and read text; a null element
 * becomes JSON null, so a missing member still gives a node.
 */
package common;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/**
 * A JSON value (Gson's JsonElement) with the reads that the mock-data callers make.
 */
public final class JsonNode {
    private final JsonElement element;

    public JsonNode(JsonElement element) {
        this.element = element == null ? JsonNull.INSTANCE : element;
    }

    /** The member under the key of this JSON object (JSON null when absent). */
    public JsonNode getValue(String key) {
        // Throws when this node is not a JSON object.
        return new JsonNode(element.getAsJsonObject().get(key));
    }

    public String asString() {
        return element.getAsString();
    }

    JsonElement element() {
        return element;
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
