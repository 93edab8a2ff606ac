// Stand-in for a Plotline flow element's tap action (the Plotline SDK's model, which no registry here
// serves): {"type", "value", "name", "data"}, each "" when absent.
package o;

import org.json.JSONObject;

public class ActionData {
    public final String type;
    public final String value;
    public final String name;
    public final String data;

    public ActionData(JSONObject json) {
        JSONObject values = json != null ? json : new JSONObject();
        type = values.optString("type");
        value = values.optString("value");
        name = values.optString("name");
        data = values.optString("data");
    }
}
