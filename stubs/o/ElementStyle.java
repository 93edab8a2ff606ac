// Stand-in for the style of a Plotline in-app element (the Plotline SDK's model, which no registry
// here serves): {"backgroundColor", "cornerRadius", "strokeWidth", "strokeColor", "fontSize",
// "fontColor", "fontSpacing", "fontFamily", "fontUrl", "fontWeight", "textStyles": ["BOLD" | "ITALIC"
// | "UNDERLINE" | "STRIKETHROUGH"]}; a missing number is null.
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ElementStyle {
    public String backgroundColor;
    public Integer cornerRadius;
    public Integer strokeWidth;
    public String strokeColor;
    public Integer fontSize;
    public String fontColor;
    public Float fontSpacing;
    public String fontFamily;
    public String fontUrl;
    public Integer fontWeight;
    public List<String> textStyles = new ArrayList<>();

    public ElementStyle(JSONObject json) {
        backgroundColor = json.optString("backgroundColor", null);
        cornerRadius = json.has("cornerRadius") ? json.optInt("cornerRadius") : null;
        strokeWidth = json.has("strokeWidth") ? json.optInt("strokeWidth") : null;
        strokeColor = json.optString("strokeColor", null);
        fontSize = json.has("fontSize") ? json.optInt("fontSize") : null;
        fontColor = json.optString("fontColor", null);
        fontSpacing = json.has("fontSpacing") ? (float) json.optDouble("fontSpacing") : null;
        fontFamily = json.optString("fontFamily", "");
        fontUrl = json.optString("fontUrl", "");
        fontWeight = json.has("fontWeight") ? json.optInt("fontWeight") : null;
        JSONArray styles = json.optJSONArray("textStyles");
        for (int i = 0; styles != null && i < styles.length(); i++) {
            textStyles.add(styles.optString(i));
        }
    }
}
