// Stand-in for a Plotline story button's action (the Plotline SDK's model, which no registry here
// serves): {"type": "REDIRECT" | "CALLBACK" | ..., "value", "target", "platform"}.
package o;

import org.json.JSONObject;

public class ComponentAction {
    public String type;
    public String value;
    public String target;
    public String platform;

    public ComponentAction(JSONObject json) {
        type = json.optString("type", null);
        value = json.optString("value", null);
        target = json.optString("target", "");
        platform = json.optString("platform", null);
    }
}
