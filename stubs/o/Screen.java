// Stand-in for the Plotline SDK's survey screen, which no registry here serves: one question of a
// study as the campaign server sends it: {"screenId", "type" (RATING, SMILEY, SINGLE_CHOICE,
// MULTIPLE_CHOICE), "question", "description", "imageUrl", "imageWidth", "min", "max", "lowLabel",
// "highLabel", "colorful", "lowColor", "midColor", "highColor", "smileys": [...], "elements":
// [{"value", "text", "icon": {"url"}}], "onAction": [{"action", "effect", "platform", "target"}]}.
package o;

import org.json.JSONArray;
import org.json.JSONObject;

public class Screen {
    public final JSONObject json;
    public final String screenId;
    public final String type;
    public final String imageUrl;
    public final JSONArray elements;
    public final JSONArray onAction;

    public Screen(JSONObject json) {
        this.json = json;
        this.screenId = json.optString("screenId");
        this.type = json.optString("type");
        this.imageUrl = json.optString("imageUrl");
        this.elements = json.optJSONArray("elements") != null ? json.optJSONArray("elements") : new JSONArray();
        this.onAction = json.optJSONArray("onAction") != null ? json.optJSONArray("onAction") : new JSONArray();
    }

    /** The question as the rating screens read it. */
    public RatingItem toRatingItem() {
        RatingItem item = new RatingItem();
        item.type = type;
        item.question = json.optString("question");
        item.description = json.optString("description");
        item.imageUrl = imageUrl;
        item.imageWidth = json.optInt("imageWidth");
        item.min = json.optInt("min", 1);
        item.max = json.optInt("max", 5);
        item.lowLabel = json.optString("lowLabel");
        item.highLabel = json.optString("highLabel");
        item.colorful = json.optBoolean("colorful");
        item.lowColor = json.optString("lowColor", null);
        item.midColor = json.optString("midColor", null);
        item.highColor = json.optString("highColor", null);
        item.smileys = json.optJSONArray("smileys") != null ? json.optJSONArray("smileys") : new JSONArray();
        return item;
    }
}
