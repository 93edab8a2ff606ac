// Stand-in for the Plotline SDK's story event reporting (no registry here serves it): each shown or
// clicked slide goes to the stand-in Plotline server as /sdk/flow/save-action {"storyId", "slideId",
// "action", "target", "completed"}.
package o;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoryTracker {
    private StoryTracker() {
    }

    public static void trackEvent(String storyId, String slideId, String action, String target, boolean completed) {
        try {
            PlotlineManager.getInstance().send("saveFlowAction", new JSONObject().put("storyId", storyId)
                    .put("slideId", slideId).put("action", action).put("target", target)
                    .put("completed", completed), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
