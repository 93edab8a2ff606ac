// Stand-in for the Plotline SDK's answer for one widget element (no registry here serves it), read
// from the stand-in Plotline server's /sdk/widget/fetch answer's "data": {"type": "DEFAULT" |
// "STORIES", "campaignId", "clientElementId", "payload": {WidgetPayload}, "stories": {"enabled",
// "style": {o.StoryStyle}, "stories": [o.StoryData]}}.
package internal;

import java.util.ArrayList;
import java.util.List;

import o.StoryData;
import o.StoryStyle;

import org.json.JSONArray;
import org.json.JSONObject;

public class InAppResponse {
    public String type;
    public String campaignId;
    public String clientElementId;
    public WidgetPayload payload;
    public Stories stories;

    public static class Stories {
        public boolean enabled;
        public StoryStyle style = new StoryStyle();
        public List<StoryData> stories = new ArrayList<>();

        public Stories(JSONObject json) {
            enabled = json.optBoolean("enabled");
            JSONObject styleJson = json.optJSONObject("style");
            if (styleJson != null) {
                style = new StoryStyle(styleJson);
            }
            JSONArray list = json.optJSONArray("stories");
            if (list != null) {
                stories = StoryData.parseAll(list);
            }
        }
    }

    public InAppResponse(JSONObject data) {
        type = data.optString("type", "DEFAULT");
        campaignId = data.optString("campaignId");
        clientElementId = data.optString("clientElementId", null);
        JSONObject payloadJson = data.optJSONObject("payload");
        payload = payloadJson != null ? new WidgetPayload(payloadJson) : null;
        JSONObject storiesJson = data.optJSONObject("stories");
        stories = new Stories(storiesJson != null ? storiesJson : new JSONObject());
    }
}
