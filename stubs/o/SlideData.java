// Stand-in for one slide of a Plotline story (the Plotline SDK's model, which no registry here
// serves), read from the stand-in Plotline server's story JSON: {"slideId", "content" (the slide's
// picture), "duration" (ms), "component" (the slide's overlay, see SmartComponent)}.
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlideData {
    public String id;
    public String content;
    public long duration;
    public SmartComponent component;

    public SlideData(JSONObject json) {
        id = json.optString("slideId");
        content = json.optString("content");
        duration = json.optLong("duration", 5000);
        JSONObject overlay = json.optJSONObject("component");
        component = overlay != null ? new SmartComponent(overlay) : new SmartComponent();
    }

    public static List<SlideData> parseList(JSONArray array) {
        List<SlideData> slides = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            slides.add(new SlideData(array.optJSONObject(i)));
        }
        return slides;
    }
}
