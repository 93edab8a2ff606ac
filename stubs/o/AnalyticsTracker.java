// Stand-in for the Plotline SDK's in-app analytics (no registry here serves it): a flow step's click
// goes to the stand-in Plotline server as /sdk/flow/save-action {"userId", "stepId", "sessionId",
// "action", "actionId", "completed"}. The stand-in server takes no screenshots (the SDK's debug
// button, off in this app): an upload is only logged and answers nothing.
package o;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    public static void trackClick(String userId, String stepName, String sessionId, String action, String actionId, boolean completed) {
        try {
            PlotlineManager.getInstance().send("saveFlowAction", new JSONObject().put("userId", userId).put("stepId", stepName)
                    .put("sessionId", sessionId).put("action", action).put("actionId", actionId).put("completed", completed), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void uploadScreenshot(String screenName, String filePath, JsonCallback callback) {
        Log.i("Plotline", "screenshot of " + screenName + " kept at " + filePath);
    }

    public static void trackScreenshot(String key, String screenName, int height, int width, JSONArray elements, String orientation) {
        Log.i("Plotline", "screenshot " + key + " of " + screenName + ": " + elements.length() + " elements");
    }
}
