package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Plotline element looked for on the current page (core.ScrollTracker builds them from a flow's
 * config): the flow's id, the page it is tracked on, and the web element's fragment (host name)
 * and element id. In a web view (o.WebViewBridge.requestPresence) it is searched for by the two
 * client ids that the page's script reads.
 */
public class ProfileIdentity {
    public String elementId;
    public String pageId;
    public String name;
    public String value;
    public JSONArray marginFilter;

    public ProfileIdentity(String elementId, String pageId, String clientFragmentId, String clientElementId, JSONArray marginFilter) {
        this.elementId = elementId;
        this.pageId = pageId;
        this.name = clientFragmentId;
        this.value = clientElementId;
        this.marginFilter = marginFilter;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("clientFragmentId", name);
            json.put("clientElementId", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
