// Stand-in for one step of a Plotline in-app flow (the Plotline SDK's model, which no registry here
// serves), one of a flow's "flowSteps" in the stand-in Plotline server's campaign answer: {"name",
// "stepType": "MODAL" | "BOTTOMSHEET" | "FULLPAGEMODAL" | "FLOATER" | "PIPVIDEO" | an inline type,
// "startDelay" and "delaySeconds" (seconds before it shows and before it closes itself, 0 for never),
// "clientElementId", "clientFragmentId", "touchPolicy" (an inline step's screen padding, [top, right,
// bottom, left] dp), "audio", "loopAudio" and "muted" (its voice-over), "layout": its root element
// (o.LayoutNode)}.
package o;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlowConfig {
    /** The step types placed on a screen's element; the others are dialogs. */
    public static final List<String> INLINE_TYPES = Arrays.asList("BADGE", "COACHMARK", "TOOLTIP", "SPOTLIGHT", "BANNER");
    public final String flowId;
    public final String name;
    public final String stepType;
    public final Integer startDelay;
    public final Integer delaySeconds;
    public final String clientElementId;
    public final String clientFragmentId;
    public final JSONArray touchPolicy;
    public final LayoutNode layout;
    public final LayoutNode rootLayout;
    public final SlideViewData voiceOver;

    public FlowConfig(String flowId, JSONObject step) {
        this.flowId = flowId;
        name = step.optString("name", flowId);
        stepType = step.optString("stepType");
        startDelay = step.optInt("startDelay");
        delaySeconds = step.optInt("delaySeconds");
        clientElementId = step.optString("clientElementId");
        clientFragmentId = step.optString("clientFragmentId");
        touchPolicy = step.optJSONArray("touchPolicy");
        JSONObject layoutJson = step.optJSONObject("layout");
        voiceOver = new SlideViewData(step);
        layout = rootLayout = new LayoutNode(layoutJson != null ? layoutJson : new JSONObject());
    }
}
