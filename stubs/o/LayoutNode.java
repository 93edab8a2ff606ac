// Stand-in for an element of a Plotline in-app flow's layout as the flow's dialogs read it (the
// Plotline SDK's model, which no registry here serves); the same JSON is drawn as an o.ViewNode.
// Beside ViewNode's keys: "action": {"type", "value", "name", "data"} (a tap on a floating video),
// "horizontalAlignment" ("START" | "END"), "verticalAlignment" ("TOP" | "BOTTOM"), "properties"
// (o.ElementProperties), "elementId" and "elementType" (an inline step's anchor).
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LayoutNode {
    public final JSONObject json;
    public final String type;
    public final List<LayoutNode> children = new ArrayList<>();
    public final ActionData action;
    public final ActionConfig clickAction;
    public final ElementStyle style;
    public final int[] margins = new int[4];
    public final String horizontalAlignment;
    public final String verticalAlignment;
    public final ElementProperties properties;
    public final String elementId;
    public final String elementType;

    public LayoutNode(JSONObject json) {
        this.json = json;
        type = json.optString("type");
        JSONArray list = json.optJSONArray("children");
        for (int i = 0; list != null && i < list.length(); i++) {
            children.add(new LayoutNode(list.optJSONObject(i)));
        }
        action = new ActionData(json.optJSONObject("action"));
        clickAction = new ActionConfig(json.optJSONObject("clickAction"));
        JSONObject styleJson = json.optJSONObject("style");
        style = new ElementStyle(styleJson != null ? styleJson : new JSONObject());
        JSONArray margin = json.optJSONArray("margin");
        for (int i = 0; margin != null && i < Math.min(4, margin.length()); i++) {
            margins[i] = margin.optInt(i);
        }
        horizontalAlignment = json.optString("horizontalAlignment", "END");
        verticalAlignment = json.optString("verticalAlignment", "BOTTOM");
        properties = new ElementProperties(json.optJSONObject("properties"));
        elementId = json.optString("elementId");
        elementType = json.optString("elementType");
    }
}
