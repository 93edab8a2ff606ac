/*
 * Fills a CampaignInfo from study JSON. type is set to "STUDY" first so it holds even if parsing
 * fails, then the trigger events, user filters and studyId (as id) are read in that order.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyInfo extends CampaignInfo {
    public StudyInfo(JSONObject json) {
        super(json);
        try {
            this.type = "STUDY";
            this.triggerEvents = TriggerEvent.parseList(json.getJSONArray("triggerEvents"));
            this.userFilters = PropertyFilter.parseList(json.getJSONArray("userFilters"));
            this.id = json.getString("studyId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
