/*
 * Describes text styling and parses it from JSON. valid records whether every required key was
 * read.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextStyle {
    public String bgColor = "";
    public String borderColor;
    public Integer borderRadius;
    public Integer borderSize;
    public String fontColor;
    public String fontFamily;
    public String fontURL;
    public Integer fontSize;
    public Integer fontWeight;
    public Float fontSpacing;
    public List<String> textDecoration;
    public Boolean valid = Boolean.FALSE;

    /**
     * Starts from the same defaults as the JSON constructor, with valid left false.
     */
    public TextStyle() {
        Integer num = 0;
        this.borderSize = num;
        this.borderColor = "";
        this.borderRadius = num;
        this.fontSize = num;
        this.fontColor = "";
        this.fontSpacing = Float.valueOf(0.0f);
        this.fontWeight = num;
        this.textDecoration = new ArrayList();
        this.fontFamily = "";
        this.fontURL = "";
    }

    public TextStyle(JSONObject json) {
        Integer num = 0;
        this.borderSize = num;
        this.borderColor = "";
        this.borderRadius = num;
        this.fontSize = num;
        this.fontColor = "";
        this.fontSpacing = Float.valueOf(0.0f);
        this.fontWeight = num;
        this.textDecoration = new ArrayList();
        this.fontFamily = "";
        this.fontURL = "";
        // Every key from bgColor to fontFamily is required. The first missing or unreadable one
        // sets valid to false, keeping the values already read and the defaults for the rest.
        try {
            this.bgColor = json.getString("bgColor");
            this.borderSize = Integer.valueOf(json.getInt("borderSize"));
            this.borderColor = json.getString("borderColor");
            this.borderRadius = Integer.valueOf(json.getInt("borderRadius"));
            this.fontSize = Integer.valueOf(json.getInt("fontSize"));
            this.fontColor = json.getString("fontColor");
            // The double is narrowed to float, so a value such as 0.1 is stored as its nearest
            // float.
            this.fontSpacing = Float.valueOf((float) json.getDouble("fontSpacing"));
            this.fontWeight = Integer.valueOf(json.getInt("fontWeight"));
            // lineHeight is not stored, but a missing or unreadable value still fails the parse.
            json.getInt("lineHeight");
            JSONArray array = json.getJSONArray("textDecoration");
            // A fresh list is used here, so an unreadable element leaves only the decorations read
            // before it.
            this.textDecoration = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                this.textDecoration.add(array.getString(i));
            }
            this.fontFamily = json.getString("fontFamily");
            // valid is set before fontURL, which is optional. If fontURL is present but
            // unreadable, the catch turns valid back to false.
            this.valid = Boolean.TRUE;
            if (json.has("fontURL")) {
                this.fontURL = json.getString("fontURL");
            }
        } catch (JSONException e) {
            this.valid = Boolean.FALSE;
            e.printStackTrace();
        }
    }
}
