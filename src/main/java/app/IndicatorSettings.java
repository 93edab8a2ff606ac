/*
 * Holds display settings for a row of indicators, with defaults that a JSON object can override
 * key by key. Each field's initializer supplies its default. The JSON constructor replaces a field
 * only when its key is present.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorSettings {

    public IndicatorSettings(){

    }
    /**
     * Field initializers run before this body, so absent keys keep their defaults. A key of the
     * wrong type makes its getter throw JSONException. Parsing then stops there: keys read earlier
     * keep their parsed values, and the rest keep their defaults. A null jsonObject is not handled
     * and throws NullPointerException.
     */
    public IndicatorSettings(JSONObject jsonObject){
        try {
            if (jsonObject.has("activeSize"))
                activeSize = jsonObject.getInt("activeSize");

            if (jsonObject.has("inactiveSize"))
                inactiveSize = jsonObject.getInt("inactiveSize");

            if (jsonObject.has("indicatorSpacing"))
                indicatorSpacing = jsonObject.getInt("indicatorSpacing");

            if (jsonObject.has("activeColor"))
                activeColor = jsonObject.getString("activeColor");

            if (jsonObject.has("inactiveColor"))
                inactiveColor = jsonObject.getString("inactiveColor");

            if (jsonObject.has("selectedIndex"))
                selectedIndex = jsonObject.getInt("selectedIndex");

            if (jsonObject.has("indicatorTopMargin"))
                indicatorTopMargin = jsonObject.getInt("indicatorTopMargin");

            if (jsonObject.has("indicatorBottomMargin"))
                indicatorBottomMargin = jsonObject.getInt("indicatorBottomMargin");

            if (jsonObject.has("autoScroll"))
                autoScroll = jsonObject.getBoolean("autoScroll");

            if (jsonObject.has("autoScrollDelay"))
                autoScrollDelay = jsonObject.getInt("autoScrollDelay");

            if (jsonObject.has("showIndicators"))
                showIndicators = jsonObject.getBoolean("showIndicators");
        } catch (JSONException ignored) {
        }
    }
    public int activeSize = 16;
    public int inactiveSize = 8;
    public String activeColor = "#000000";
    public String inactiveColor = "#E2E2E2";
    public int indicatorSpacing = 12;
    public int selectedIndex = 0;
    public int indicatorTopMargin = 4;
    public int indicatorBottomMargin = 4;
    /**
     * autoScroll and showIndicators are boxed Booleans, so code that assigns them directly could
     * set null, and unboxing null would throw.
     */
    public Boolean autoScroll = false;
    public int autoScrollDelay = 2000;
    public Boolean showIndicators = true;
}
