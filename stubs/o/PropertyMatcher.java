// Stand-in for the Plotline SDK's matcher of derived events, which no registry here serves: an event
// of the flow map ({"eventName", "properties": {key: value}}) is derived from a tracked event when
// each of its properties has the tracked value.
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PropertyMatcher {
    private PropertyMatcher() {
    }

    public static List<String> matchingEvents(List<JSONObject> inputEvents, JSONObject properties) {
        List<String> names = new ArrayList<>();
        for (JSONObject event : inputEvents) {
            JSONObject wanted = event.optJSONObject("properties");
            boolean matches = true;
            if (wanted != null) {
                for (Iterator<String> keys = wanted.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!properties.has(key) || !String.valueOf(properties.opt(key)).equals(String.valueOf(wanted.opt(key)))) {
                        matches = false;
                    }
                }
            }
            if (matches && event.has("eventName")) names.add(event.optString("eventName"));
        }
        return names;
    }
}
