// Stand-in for a Plotline inline widget's payload (the Plotline SDK's model, which no registry here
// serves), read from the stand-in Plotline server's widget answer: {"elementId", "templateId",
// "layout": {ViewNode}, "properties": {name: value}, "urls": [addresses of more property values]}.
package internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o.ViewNode;

import org.json.JSONArray;
import org.json.JSONObject;

public class WidgetPayload {
    public String elementId;
    public String templateId;
    public ViewNode layout;
    public Map<String, String> properties = new HashMap<>();
    public List<String> urls = new ArrayList<>();

    public WidgetPayload(JSONObject json) {
        elementId = json.optString("elementId", null);
        templateId = json.optString("templateId");
        JSONObject layoutJson = json.optJSONObject("layout");
        layout = layoutJson != null ? new ViewNode(layoutJson) : null;
        JSONObject values = json.optJSONObject("properties");
        for (Iterator<String> keys = values != null ? values.keys() : new ArrayList<String>().iterator(); keys.hasNext(); ) {
            String key = keys.next();
            properties.put(key, values.optString(key));
        }
        JSONArray list = json.optJSONArray("urls");
        for (int i = 0; list != null && i < list.length(); i++) {
            urls.add(list.optString(i));
        }
    }
}
