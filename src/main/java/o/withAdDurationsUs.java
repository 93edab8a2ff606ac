/*
 * Holds an action description read from JSON; the no-argument constructor keeps all four fields as
 * empty strings.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class withAdDurationsUs {
    public String action = "";
    public String effect = "";
    public String target = "";
    public String platform = "";


    public withAdDurationsUs(JSONObject jsonObject) {
        try {
            // A missing key stops reading, so earlier keys keep their parsed values and later ones
            // stay empty strings.
            this.action = jsonObject.getString("action");
            this.effect = jsonObject.getString("effect");
            this.target = jsonObject.getString("target");
            this.platform = jsonObject.getString("platform");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public withAdDurationsUs() {


    }
}
