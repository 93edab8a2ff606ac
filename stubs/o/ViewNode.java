// Stand-in for one element of a Plotline in-app layout (the Plotline SDK's model, which no registry
// here serves), read from the stand-in Plotline server's JSON: {"type": "CONTAINER" | "TEXT" |
// "BUTTON" | "IMAGE" | "SHAPEABLEIMAGE" | "GRID" | "CAROUSEL" | "VIDEO" | "WEBVIEW", "content",
// "children": [...], "style": {...}, "clickAction": {"eventName", "eventParam", "eventValue",
// "eventExtra"}, "weight", "width", "height" (dp, -1 fills), "padding" and "margin" ([top, right,
// bottom, left] dp), "gravity", "orientation", "grid": {"numCols", "numRows", "hSpacing",
// "vSpacing"}, "videoSettings": {...}}.
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewNode {
    public String type;
    public String content;
    public List<ViewNode> children = new ArrayList<>();
    public ElementStyle style;
    public ClickAction clickAction;
    public Integer weight;
    public Integer width;
    public Integer height;
    public int[] padding;
    public int[] margin;
    public String gravity;
    public String orientation;
    public GridSpec grid;
    public VideoSettings videoSettings;

    public static class ClickAction {
        public String eventName;
        public String eventParam;
        public String eventValue;
        public String eventExtra;

        public ClickAction(JSONObject json) {
            eventName = json.optString("eventName");
            eventParam = json.optString("eventParam");
            eventValue = json.optString("eventValue");
            eventExtra = json.optString("eventExtra");
        }
    }

    public static class VideoSettings {
        public String videoUrl;
        public String posterUrl;
        public String subtitleUrl;
        public String captionUrl;
        public String expandUrl;
        public String collapseUrl;
        public boolean isHidden;

        public VideoSettings(JSONObject json) {
            videoUrl = json.optString("videoUrl");
            posterUrl = json.optString("posterUrl");
            subtitleUrl = json.optString("subtitleUrl");
            captionUrl = json.optString("captionUrl");
            expandUrl = json.optString("expandUrl");
            collapseUrl = json.optString("collapseUrl");
            isHidden = json.optBoolean("isHidden");
        }
    }

    public ViewNode(JSONObject json) {
        type = json.optString("type");
        content = json.optString("content", null);
        JSONArray list = json.optJSONArray("children");
        for (int i = 0; list != null && i < list.length(); i++) {
            children.add(new ViewNode(list.optJSONObject(i)));
        }
        JSONObject styleJson = json.optJSONObject("style");
        style = new ElementStyle(styleJson != null ? styleJson : new JSONObject());
        JSONObject click = json.optJSONObject("clickAction");
        clickAction = click != null ? new ClickAction(click) : null;
        weight = json.optInt("weight");
        width = json.optInt("width");
        height = json.optInt("height");
        padding = sides(json.optJSONArray("padding"));
        margin = sides(json.optJSONArray("margin"));
        gravity = json.optString("gravity", "START");
        orientation = json.optString("orientation", "VERTICAL");
        JSONObject gridJson = json.optJSONObject("grid");
        grid = gridJson != null ? new GridSpec(gridJson) : new GridSpec();
        JSONObject video = json.optJSONObject("videoSettings");
        videoSettings = video != null ? new VideoSettings(video) : null;
    }

    private static int[] sides(JSONArray array) {
        int[] sides = new int[4];
        for (int i = 0; array != null && i < Math.min(4, array.length()); i++) {
            sides[i] = array.optInt(i);
        }
        return sides;
    }
}
