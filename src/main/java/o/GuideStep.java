/*
 * Holds the display settings for one guide step, read from JSON. Both constructors first set every
 * field except marginFilter to a default. The JSON constructor then overwrites those defaults from
 * required and optional keys and parses a nested StepLayout. Parsing never throws to the caller;
 * the isValid flag records whether it reached the end, and a failed parse leaves a partly filled
 * object.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideStep
{
    /**
     * Fixed, unmodifiable-size list of the five step type names, built once in the static
     * initializer.
     */
    public static final List<String> STEP_TYPES;
    /**
     * True only after the JSON constructor has read every required key and the nested layout
     * reported itself valid; false for the no-argument constructor.
     */
    public Boolean isValid;
    public String stepId;
    public String stepType;
    public List<String> triggerEvents;
    public String clientElementId;
    public String clientFragmentId;
    public Integer delay;
    public Integer dismissAfter;
    public Boolean showBackdrop;
    public String backdropColor;
    public Boolean showCloseButton;
    public String closeButtonColor;
    public Integer closeButtonSize;
    public Integer closeButtonPadding;
    public String position;
    public String transitionIn;
    public String transitionOut;
    /**
     * Left null unless the JSON has a marginFilter key; no constructor gives it a default.
     */
    public JSONArray marginFilter;
    public Integer arrowWidth;
    public Integer arrowHeight;
    public StepLayout layout;
    public Boolean showAnimation;
    public Integer spotlightRadius;
    public Integer spotlightPadding;
    public String audioUrl;
    public Boolean audioRepeat;
    public Boolean enabled;
    public List<String> tags;
    public Map<String, String> extras;
    
    static {
        STEP_TYPES = Arrays.asList("TOOLTIP", "COACHMARK", "BADGE", "SPOTLIGHT", "BANNER");
    }
    
    public GuideStep() {
        this.isValid = false;
        this.stepId = "";
        this.stepType = "";
        this.triggerEvents = new ArrayList<String>();
        this.clientElementId = "";
        this.clientFragmentId = "";
        this.delay = 0;
        this.dismissAfter = 0;
        this.showBackdrop = false;
        this.backdropColor = "#000000";
        this.showCloseButton = false;
        this.closeButtonColor = "#000000";
        this.closeButtonSize = 0;
        this.closeButtonPadding = 8;
        this.position = "TOP";
        this.transitionIn = "";
        this.transitionOut = "";
        this.arrowHeight = 0;
        this.arrowWidth = 0;
        this.layout = new StepLayout();
        this.showAnimation = false;
        this.spotlightRadius = 3;
        this.spotlightPadding = 0;
        this.audioUrl = "";
        this.audioRepeat = false;
        this.enabled = true;
        this.tags = new ArrayList<String>();
        this.extras = new HashMap<String, String>();
    }
    
    /**
     * Resets every field to the same defaults as the no-argument constructor before parsing, so a
     * partial parse still leaves non-null values for the fields it did not reach.
     */
    public GuideStep(final JSONObject jsonObject) {
        this.isValid = false;
        this.stepId = "";
        this.stepType = "";
        this.triggerEvents = new ArrayList<String>();
        this.clientElementId = "";
        this.clientFragmentId = "";
        this.delay = 0;
        this.dismissAfter = 0;
        this.showBackdrop = false;
        this.backdropColor = "#000000";
        this.showCloseButton = false;
        this.closeButtonColor = "#000000";
        this.closeButtonSize = 0;
        this.closeButtonPadding = 8;
        this.position = "TOP";
        this.transitionIn = "";
        this.transitionOut = "";
        this.arrowHeight = 0;
        this.arrowWidth = 0;
        this.layout = new StepLayout();
        this.showAnimation = false;
        this.spotlightRadius = 3;
        this.spotlightPadding = 0;
        this.audioUrl = "";
        this.audioRepeat = false;
        this.enabled = true;
        this.tags = new ArrayList<String>();
        this.extras = new HashMap<String, String>();
        try {
            // Keys read with a plain get are required: if any is missing or has the wrong type, a
            // JSONException jumps to the catch and the step is marked invalid. Keys guarded by
            // has() are optional and keep their defaults when absent.
            this.stepId = jsonObject.getString("stepId");
            this.stepType = jsonObject.getString("stepType");
            // The JSON array is converted into a list of strings through JsonArrays, replacing the
            // empty default list.
            this.triggerEvents = JsonArrays.toStringList(jsonObject.getJSONArray("triggerEvents"));
            this.clientElementId = jsonObject.getString("clientElementId");
            if (jsonObject.has("clientFragmentId")) {
                this.clientFragmentId = jsonObject.getString("clientFragmentId");
            }
            this.delay = jsonObject.getInt("delay");
            this.dismissAfter = jsonObject.getInt("dismissAfter");
            this.showBackdrop = jsonObject.getBoolean("showBackdrop");
            this.backdropColor = jsonObject.getString("backdropColor");
            this.showCloseButton = jsonObject.getBoolean("showCloseButton");
            this.closeButtonColor = jsonObject.getString("closeButtonColor");
            this.closeButtonSize = jsonObject.getInt("closeButtonSize");
            if (jsonObject.has("closeButtonPadding")) {
                this.closeButtonPadding = jsonObject.getInt("closeButtonPadding");
            }
            this.position = jsonObject.getString("position");
            this.transitionIn = jsonObject.getString("transitionIn");
            this.transitionOut = jsonObject.getString("transitionOut");
            this.arrowHeight = jsonObject.getInt("arrowHeight");
            this.arrowWidth = jsonObject.getInt("arrowWidth");
            this.showAnimation = jsonObject.getBoolean("showAnimation");
            if (jsonObject.has("spotlightRadius")) {
                this.spotlightRadius = jsonObject.getInt("spotlightRadius");
            }
            if (jsonObject.has("spotlightPadding")) {
                this.spotlightPadding = jsonObject.getInt("spotlightPadding");
            }
            // An absent or non-object layout key throws and ends up in the catch. An object that
            // parses but is not valid stops here instead, before marginFilter and the audio keys
            // are read.
            this.layout = new StepLayout(jsonObject.getJSONObject("layout"));
            if (!this.layout.isValid) {
                this.isValid = false;
                // Returns with isValid false and no exception, but every field parsed above keeps
                // its value.
                return;
            }
            if (jsonObject.has("marginFilter")) {
                this.marginFilter = jsonObject.getJSONArray("marginFilter");
            }
            if (jsonObject.has("audioUrl")) {
                this.audioUrl = jsonObject.getString("audioUrl");
            }
            if (jsonObject.has("audioRepeat")) {
                this.audioRepeat = jsonObject.getBoolean("audioRepeat");
            }
            if (jsonObject.has("ttl")) {
                jsonObject.getLong("ttl");
            }
            // Reached only when every required key parsed and the layout was valid.
            this.isValid = true;
        }
        catch (final JSONException ex) {
            this.isValid = false;
            ex.printStackTrace();
        }
    }
}
