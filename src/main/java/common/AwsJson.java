package common;

import com.google.gson.JsonArray;

/**
 * A JSON array of records; each item gives its JSON through data().
 */
public final class AwsJson {
    private final JsonArray array;

    public AwsJson(JsonArray array) {
        this.array = array;
    }

    public int size() {
        return array.size();
    }

    public Item getItem(int index) {
        return new Item(new JsonNode(array.get(index)));
    }

    /** One record of the array. */
    public static final class Item {
        private final JsonNode data;

        Item(JsonNode data) {
            this.data = data;
        }

        public JsonNode data() {
            return data;
        }

        @Override
        public String toString() {
            return data.toString();
        }
    }
}
