// Stand-in for the Plotline SDK's campaign, which no registry here serves: a study, flow or journey
// step that an event can trigger, known by id and kind, with the labels its campaign data carries.
package o;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlotlineCampaign {
    public final String id;
    public final String type;
    public JSONObject labels;

    public PlotlineCampaign(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /** Every campaign of the list is asked to show: they go on to the callback together. */
    public static void showAll(List<PlotlineCampaign> campaigns, CampaignCallback callback) {
        callback.onCampaigns(campaigns);
    }

    /** The trigger's reference to this campaign, as the campaign server reads it. */
    public JSONObject toJson() {
        try {
            return new JSONObject().put("id", id).put("type", type);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONArray toJson(List<PlotlineCampaign> campaigns) {
        JSONArray array = new JSONArray();
        for (PlotlineCampaign campaign : campaigns) array.put(campaign.toJson());
        return array;
    }
}
