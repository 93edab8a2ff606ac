/*
 * Turns one ad's JSON object into three final fields. The constructor is the only place they are
 * set, so an AdDefinition never changes after it is read.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An ad as the registry loads it: its id, the keys it depends on and its content.
 */
public class AdDefinition {
    public final String id;
    public final List<String> dependencies;
    public final Object content;

    /** Reads "id", "dependencies" and "content"; a missing one is left null. */
    public AdDefinition(JSONObject json) {
        // has() is checked first so that a missing id stays null instead of taking optString's
        // fallback value.
        this.id = json.has("id") ? json.optString("id") : null;
        JSONArray array = json.optJSONArray("dependencies");
        if (array != null) {
            this.dependencies = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // optString turns each element into text, so a number in the array is kept as its
                // string form.
                this.dependencies.add(array.optString(i));
            }
        } else {
            this.dependencies = null;
        }
        this.content = json.opt("content");
    }
}
