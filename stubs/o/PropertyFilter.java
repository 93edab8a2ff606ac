// Stand-in for a Plotline story's user filter (the Plotline SDK's model, which no registry here
// serves): {"key", "value"}, a user property that the story is meant for.
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PropertyFilter {
    public final String key;
    public final String value;

    public PropertyFilter(JSONObject json) {
        key = json.optString("key");
        value = json.optString("value");
    }

    public static List<PropertyFilter> parseList(JSONArray array) {
        List<PropertyFilter> filters = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            filters.add(new PropertyFilter(array.optJSONObject(i)));
        }
        return filters;
    }
}
