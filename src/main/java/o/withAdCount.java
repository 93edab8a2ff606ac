/*
 * Parses a slide from JSON into its id, duration, background URL and overlay layout, and parses
 * arrays of slides into a list.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class withAdCount {
    
    public  String slideId;
    
    public  Integer duration;
    
    public  String backgroundUrl;
    
    public withAdGroupTimeUs layout = new withAdGroupTimeUs();


    public withAdCount(JSONObject jsonObject){
        // Keys are read in order; a missing or mistyped key stops parsing there, leaving later
        // fields null or the empty default layout, yet the object is still created.
        try {
            slideId = jsonObject.getString("slideId");
            duration = jsonObject.getInt("duration");

            // slideType is not kept, but its absence still stops parsing before backgroundUrl and
            // overlayLayout.
            jsonObject.getString("slideType");

            backgroundUrl = jsonObject.getString("backgroundUrl");
            layout = new withAdGroupTimeUs(jsonObject.getJSONObject("overlayLayout"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static List<withAdCount> parseList(JSONArray jsonArray){
        List<withAdCount> results = new ArrayList<>();
        for(int i = 0; i<jsonArray.length(); i++){
            try {
                // An element that is not a JSON object is skipped; a slide with missing keys is
                // still added, partly filled.
                results.add(new withAdCount(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return results;
    }
}
