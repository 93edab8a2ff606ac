/*
 * Parses a layout tree from JSON: each node carries geometry, alignment, styles, an optional
 * action and optional video, carousel, grid and floater settings, plus child layouts parsed
 * recursively by the same constructor. valid ends true only when every required key parsed, every
 * child is valid and the styles report valid; otherwise it is false and parsing stops, leaving the
 * remaining fields at their defaults. The no-argument constructor yields an empty node whose valid
 * is false.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class withAdGroupTimeUs {
    
    /**
     * Stays false until the parsing constructor completes every step.
     */
    public Boolean valid = false;

    
    public Integer offsetX = 0;

    
    public Integer offsetY = 0;

    
    /**
     * Always four entries; the JSON values are copied by index, so an array of two values leaves
     * entries 2 and 3 at 0.
     */
    public int[] margin = new int[4];

    
    public int[] padding = new int[4];

    
    public Integer width = 0;

    
    public Integer height = 0;

    
    /**
     * Kept at 400 when the JSON has no landscapeWidth key.
     */
    public Integer landscapeWidth = 400;

    
    public String alignX = "";

    
    public String alignY = "";

    
    public String layoutDirection = "";

    
    public String value = "";

    
    public String layoutType = "";

    
    public withContentResumeOffsetUs styles = new withContentResumeOffsetUs();

    
    public Integer layoutWeight = 1;

    
    public List<withAdGroupTimeUs> layouts = new ArrayList<>();

    
    public withAdDurationsUs onAction = new withAdDurationsUs();

    
    public withOriginalAdCount videoSettings = new withOriginalAdCount();

    
    public createEmptyAdGroups carouselSettings = new createEmptyAdGroups();

    
    public getAdGroup gridSettings = new getAdGroup();

    
    public FloaterSettings floaterSettings = new FloaterSettings();

    public withAdGroupTimeUs(){

    }

    
    public withAdGroupTimeUs(JSONObject layoutObject){
        try {
            offsetX = layoutObject.getInt("offsetX");
            offsetY = layoutObject.getInt("offsetY");

            JSONArray jsonArray = layoutObject.getJSONArray("margin");
            margin = new int[4];
            for(int i=0; i<jsonArray.length(); i++){
                margin[i] = jsonArray.getInt(i);
            }

            jsonArray = layoutObject.getJSONArray("padding");
            padding = new int[4];
            for(int i=0; i<jsonArray.length(); i++){
                padding[i] = jsonArray.getInt(i);
            }

            width = layoutObject.getInt("width");
            height = layoutObject.getInt("height");

            if (layoutObject.has("landscapeWidth")) {
                landscapeWidth = layoutObject.getInt("landscapeWidth");
            }

            alignX = layoutObject.getString("alignX");
            alignY = layoutObject.getString("alignY");
            layoutDirection = layoutObject.getString("layoutDirection");

            value = layoutObject.getString("value");
            layoutType = layoutObject.getString("layoutType");
            layoutWeight = layoutObject.getInt("layoutWeight");

            // Required: a missing layouts key fails the node before onAction or any child is
            // parsed.
            JSONArray layoutsJSONArray = layoutObject.getJSONArray("layouts");

            // onAction is optional; a malformed one is ignored and the default empty action is
            // kept, without touching valid.
            if (layoutObject.has("onAction")){
                try {
                    onAction = new withAdDurationsUs(layoutObject.getJSONObject("onAction"));
                } catch (JSONException jsonException) {
                    // Do nothing since this is not required
                }
            }


            layouts.clear();
            for(int i=0; i<layoutsJSONArray.length(); i++){
                withAdGroupTimeUs childLayout = new withAdGroupTimeUs(layoutsJSONArray.getJSONObject(i));
                // One invalid child makes this node invalid at once; children added before it stay
                // in layouts, and styles and settings keep their defaults.
                if (!childLayout.valid) {
                    this.valid = false;
                    return;
                }
                layouts.add(childLayout);
            }

            styles = new withContentResumeOffsetUs(layoutObject.getJSONObject("styles"));

            // Checked after the children, so invalid styles also leave the optional settings
            // unparsed.
            if (!styles.valid) {
                this.valid = false;
                return;
            }

            // Each optional settings block is parsed only when its key is present; otherwise the
            // default instance stays.
            if (layoutObject.has("videoSettings")) {
                videoSettings = new withOriginalAdCount(layoutObject.getJSONObject("videoSettings"));
            }

            if (layoutObject.has("carouselSettings")) {
                carouselSettings = new createEmptyAdGroups(layoutObject.getJSONObject("carouselSettings"));
            }

            if (layoutObject.has("gridSettings")) {
                gridSettings = new getAdGroup(layoutObject.getJSONObject("gridSettings"));
            }
            if (layoutObject.has("floaterSettings")) {
                floaterSettings = new FloaterSettings(layoutObject.getJSONObject("floaterSettings"));
            }

            this.valid = true;

        } catch (JSONException e) {
            // Only this node's own required reads land here; children catch their own errors and
            // report them through valid instead.
            this.valid = false;
            e.printStackTrace();
        }
    }
}
