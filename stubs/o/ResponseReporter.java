// Stand-in for the Plotline SDK's answer reporter, which no registry here serves: one screen's answer
// goes to the stand-in Plotline server as /sdk/save-response with {"studyId", "screenId",
// "response": [the chosen options], "completed"}.
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseReporter {
    private ResponseReporter() {
    }

    public static void report(String studyId, String screenId, JSONArray response, Boolean completed) {
        try {
            JSONObject body = new JSONObject().put("studyId", studyId).put("screenId", screenId)
                    .put("response", response).put("completed", completed);
            PlotlineManager.getInstance().send("saveResponse", body, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
