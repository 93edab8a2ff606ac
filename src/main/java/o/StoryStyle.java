/*
 * Holds story display settings with built-in defaults. The JSON constructor overrides only the
 * keys that are present, and the no-argument constructor keeps every default.
 */
package o;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoryStyle {
    public static final String THUMBNAIL_TYPE_CIRCLE = "THUMBNAIL_TYPE_CIRCLE";
    public String closeButtonUrl = "";
    public int borderSize = 61;
    public int interStorySpacing = 16;
    public String loadingUrl = "";
    public int[] padding = new int[4];
    public String seenBorderUrl = "";
    public TextStyle slideTitleStyle = new TextStyle();
    public TextStyle storyTitleStyle = new TextStyle();
    public int thumbnailSize = 54;
    public String thumbnailType = THUMBNAIL_TYPE_CIRCLE;
    public String unseenBorderUrl = "";

    /**
     * Keys are read in a fixed order inside one try block, so the first value that fails to read
     * stops parsing. Settings read before it keep their new values, and the rest keep their
     * defaults.
     */
    public StoryStyle(JSONObject json) {
        try {
            if (json.has("unseenBorderUrl")) {
                this.unseenBorderUrl = json.getString("unseenBorderUrl");
            }
            if (json.has("seenBorderUrl")) {
                this.seenBorderUrl = json.getString("seenBorderUrl");
            }
            if (json.has("thumbnailType")) {
                this.thumbnailType = json.getString("thumbnailType");
            }
            if (json.has("closeButtonUrl")) {
                this.closeButtonUrl = json.getString("closeButtonUrl");
            }
            if (json.has("loadingUrl")) {
                this.loadingUrl = json.getString("loadingUrl");
            }
            if (json.has("padding")) {
                // padding is reset to four zeros before filling, so a shorter array leaves the
                // remaining sides at 0; for example, [8, 4] gives {8, 4, 0, 0}. A fifth entry
                // throws ArrayIndexOutOfBoundsException, which the catch below absorbs. The first
                // four sides stay set, and the later keys keep their defaults.
                JSONArray array = json.getJSONArray("padding");
                this.padding = new int[4];
                for (int i = 0; i < array.length(); i++) {
                    this.padding[i] = array.getInt(i);
                }
            }
            if (json.has("storyTitleStyle")) {
                this.storyTitleStyle = new TextStyle(json.getJSONObject("storyTitleStyle"));
            }
            if (json.has("slideTitleStyle")) {
                this.slideTitleStyle = new TextStyle(json.getJSONObject("slideTitleStyle"));
            }
            if (json.has("thumbnailSize")) {
                this.thumbnailSize = json.getInt("thumbnailSize");
            }
            if (json.has("borderSize")) {
                this.borderSize = json.getInt("borderSize");
            }
            if (json.has("interStorySpacing")) {
                this.interStorySpacing = json.getInt("interStorySpacing");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StoryStyle() {
    }
}
