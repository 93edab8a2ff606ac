// Stand-in for a Plotline flow layout's click action (the Plotline SDK's model, which no registry here
// serves), read from the element's "clickAction" as o.ViewNode's click action holds it: the action
// ("eventParam": "END", "CALLBACK", "REDIRECT" ...), its payload ("eventValue") and its platform
// ("eventExtra"); all null when the layout has none.
package o;

import org.json.JSONObject;

public class ActionConfig {
    public final String action;
    public final String payload;
    public final String platform;

    public ActionConfig(JSONObject json) {
        action = json != null ? json.optString("eventParam", null) : null;
        payload = json != null ? json.optString("eventValue", null) : null;
        platform = json != null ? json.optString("eventExtra", null) : null;
    }
}
