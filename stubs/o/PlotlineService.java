// Stand-in for the Plotline SDK's service calls, which no registry here serves, on the stand-in
// Plotline server (through PlotlineManager.send):
//   /sdk/event/register {"eventName", "keys": [...]}  the property keys of an event, once an event;
//   /sdk/event/track {"events": [{"eventName", "properties"}]}  events that the host wants back;
//   /sdk/campaign/trigger {"eventName", "properties", "campaigns": [{"id", "type"}]} answers
//     {"data": {"campaignType": "STUDY" | "FLOW" | "JOURNEY", "studyData" | "flowData" | "journeyData": {...}}}.
package o;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlotlineService {
    public interface Callback {
        void onResponse(JSONObject response);
    }

    private PlotlineService() {
    }

    public static void logEventKeys(String eventName, List<String> keys, JSONObject extra, Callback callback) {
        PlotlineManager.getInstance().getTrackedEvents().add(eventName);
        try {
            JSONObject body = extra != null ? extra : new JSONObject();
            PlotlineManager.getInstance().send("registerEvent", body.put("eventName", eventName).put("keys", new JSONArray(keys)), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendBatch(JSONArray events) {
        try {
            PlotlineManager.getInstance().send("trackEvent", new JSONObject().put("events", events), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void evaluateCampaigns(List<PlotlineCampaign> campaigns, String eventName, JSONObject properties, Callback callback) {
        try {
            JSONObject body = new JSONObject().put("eventName", eventName)
                    .put("properties", properties != null ? properties : new JSONObject())
                    .put("campaigns", PlotlineCampaign.toJson(campaigns));
            PlotlineManager.getInstance().send("triggerCampaign", body, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
