/*
 * Builds a story list and its settings from a JSON object, and flags whether any stories exist.
 */
package core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoriesContent {
    public List<Story> items = new ArrayList();
    public StorySettings storySettings = new StorySettings();
    public boolean hasStories = false;

    public StoriesContent() {
    }

    public StoriesContent(JSONObject storiesInfo) {
        try {
            // Both keys must be present; if either is missing, the empty defaults stay and
            // hasStories stays false.
            if (storiesInfo.has("storiesData") && storiesInfo.has("storySettings")) {
                this.items =
                    Story.fromJsonArray(storiesInfo.getJSONArray("storiesData"));
                this.storySettings =
                    new StorySettings(storiesInfo.getJSONObject("storySettings"));
                // An empty storiesData array still leaves hasStories false.
                if (this.items.size() > 0) {
                    this.hasStories = true;
                }
            }
        } catch (JSONException e) {
            // If storySettings fails to parse after items was set, the object keeps the parsed
            // items, the default settings and a false hasStories.
            e.printStackTrace();
        }
    }
}
