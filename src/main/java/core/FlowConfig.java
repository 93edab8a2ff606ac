/*
 * Builds a flow trigger from its JSON description, fixing eventType to FLOW and reading the
 * trigger events, ids, flags, user filters and an optional margin filter.
 */
package core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowConfig extends TriggerConfig {
    public String flowType;
    public String clientElementId;
    public String clientFragmentId = "";
    public String journeyId;
    public Boolean shouldSendOnlyTrue = false;
    public JSONArray marginFilter;

    /**
     * Keys are read in order, and a single JSONException ends parsing: values set so far are kept
     * and the rest keep their defaults. For example, without clientElementId, flowType is already
     * set but journeyId stays null and shouldSendOnlyTrue stays false. Optional keys that are
     * missing simply keep their defaults.
     */
    public FlowConfig(JSONObject jsonObject) {
        super(jsonObject);
        try {
            this.eventType = "FLOW";
            this.triggerEvents = ViewFinder.parseEvents(jsonObject.getJSONArray("triggerEvents"));
            this.flowId = jsonObject.getString("flowId");
            this.flowType = jsonObject.getString("flowType");
            this.clientElementId = jsonObject.getString("clientElementId");
            if (jsonObject.has("clientFragmentId")) {
                this.clientFragmentId = jsonObject.getString("clientFragmentId");
            }
            if (jsonObject.has("journeyId")) {
                this.journeyId = jsonObject.getString("journeyId");
            }
            if (jsonObject.has("shouldSendOnlyTrue")) {
                this.shouldSendOnlyTrue = jsonObject.getBoolean("shouldSendOnlyTrue");
            }
            this.userFilters = UserFilterParser.parseFilters(jsonObject.getJSONArray("userFilters"));
            if (jsonObject.has("marginFilter")) {
                this.marginFilter = jsonObject.getJSONArray("marginFilter");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
