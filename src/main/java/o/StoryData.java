/*
 * Parses story JSON into fields and keeps the source object for toString. parseAll builds one
 * StoryData per array element.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoryData {
    public JSONObject source;
    public String storyId;
    public List<SlideData> slides = new ArrayList();
    public String thumbnailUrl;
    public String title = "";
    public List<PropertyFilter> userFilters = new ArrayList();

    /**
     * An element that is not a JSON object is logged and skipped. A story whose fields fail to
     * parse is still added, holding partial values.
     */
    public static List<StoryData> parseAll(JSONArray array) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            try {
                arrayList.add(new StoryData(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    public StoryData(JSONObject json) {
        new JSONObject();
        // source is set first, so toString works even when parsing fails. The remaining keys are
        // read in order, and the first missing or mistyped key ends parsing: earlier fields keep
        // their values, while later ones keep their defaults (empty title, empty lists) or stay
        // null.
        try {
            this.source = json;
            this.storyId = json.getString("storyId");
            this.thumbnailUrl = json.getString("thumbnailImg");
            this.title = json.getString("storyTitle");
            this.userFilters = PropertyFilter.parseList(json.getJSONArray("userFilters"));
            this.slides = SlideData.parseList(json.getJSONArray("slidesData"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return this.source.toString();
    }
}
