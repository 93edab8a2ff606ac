// Stand-in for the Plotline SDK's in-app flow campaign, which no registry here serves: its kind
// (ELEMENT flows are placed on a screen's element, the others shown on an event) and its steps.
package o;

import org.json.JSONArray;

public class PlotlineFlow extends PlotlineCampaign {
    public final String flowType;
    public String journeyId;
    public JSONArray steps = new JSONArray();

    public PlotlineFlow(String id, String flowType) {
        super(id, "FLOW");
        this.flowType = flowType;
    }
}
