// Stand-in for a Plotline flow element's properties (the Plotline SDK's model, which no registry here
// serves): {"width" (dp), "videoWidth", "videoHeight", "disablePip", "buttonSize", "buttonMargin",
// "expandedButtonMargin" (dp), "expandUrl", "collapseUrl", "closeUrl"}, read by the floating video.
package o;

import org.json.JSONObject;

public class ElementProperties {
    public int width;
    public int videoWidth;
    public int videoHeight;
    public boolean disablePip;
    public int buttonSize = 24;
    public int buttonMargin = 8;
    public int expandedButtonMargin = 8;
    public String expandUrl = "";
    public String collapseUrl = "";
    public String closeUrl = "";

    public ElementProperties() {
    }

    public ElementProperties(JSONObject json) {
        if (json == null) {
            return;
        }
        width = json.optInt("width");
        videoWidth = json.optInt("videoWidth");
        videoHeight = json.optInt("videoHeight");
        disablePip = json.optBoolean("disablePip");
        buttonSize = json.optInt("buttonSize", buttonSize);
        buttonMargin = json.optInt("buttonMargin", buttonMargin);
        expandedButtonMargin = json.optInt("expandedButtonMargin", expandedButtonMargin);
        expandUrl = json.optString("expandUrl");
        collapseUrl = json.optString("collapseUrl");
        closeUrl = json.optString("closeUrl");
    }
}
