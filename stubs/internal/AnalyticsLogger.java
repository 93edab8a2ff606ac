// Stand-in for the Plotline SDK's widget event reporting (no registry here serves it): a widget's show
// or click goes to the stand-in Plotline server as /sdk/flow/save-action {"campaignId", "templateId",
// "screenId", "action", "actionId", "completed"}.
package internal;

import o.PlotlineManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(String campaignId, String templateId, String screenId, String action, String actionId,
            boolean completed) {
        try {
            PlotlineManager.getInstance().send("saveFlowAction", new JSONObject().put("campaignId", campaignId)
                    .put("templateId", templateId).put("screenId", screenId).put("action", action)
                    .put("actionId", actionId).put("completed", completed), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
