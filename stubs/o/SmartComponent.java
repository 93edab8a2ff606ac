// Stand-in for a Plotline story slide's overlay element (the Plotline SDK's model, which no registry
// here serves): {"type": "CONTAINER" | "BUTTON" | "TEXT", "text", "action": {...}, "children": [...]}.
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartComponent {
    public String type = "CONTAINER";
    public String text = "";
    public ComponentAction action;
    public List<SmartComponent> children = new ArrayList<>();

    public SmartComponent() {
    }

    public SmartComponent(JSONObject json) {
        type = json.optString("type", type);
        text = json.optString("text");
        JSONObject actionJson = json.optJSONObject("action");
        action = actionJson != null ? new ComponentAction(actionJson) : null;
        JSONArray list = json.optJSONArray("children");
        for (int i = 0; list != null && i < list.length(); i++) {
            children.add(new SmartComponent(list.optJSONObject(i)));
        }
    }
}
