// Stand-in for the Plotline SDK's index of in-app flows, which no registry here serves: the flows by
// id and by the events that trigger them and their saved steps. A flow that a tracked event reaches
// shows its first step through o.InAppManager on the activity on screen; a step's SKIP action shows
// the step that it names.
package o;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlowIndex {
    public final Map<String, Set<String>> flowIdsByEvent = new HashMap<>();
    public final Map<String, PlotlineFlow> flowById = new HashMap<>();
    private final Set<String> linked = new HashSet<>();

    public void add(PlotlineFlow flow, Iterable<String> triggerEvents) {
        flowById.put(flow.id, flow);
        for (String event : triggerEvents) {
            Set<String> ids = flowIdsByEvent.get(event);
            if (ids == null) flowIdsByEvent.put(event, ids = new HashSet<>());
            ids.add(flow.id);
        }
    }

    /** Keeps a flow's steps; an unknown flow is added as a flow shown on its events. */
    public void saveFlow(String flowId, String journeyId, JSONArray steps) {
        PlotlineFlow flow = flowById.get(flowId);
        if (flow == null) flowById.put(flowId, flow = new PlotlineFlow(flowId, "DEFAULT"));
        flow.journeyId = journeyId;
        flow.steps = steps;
    }

    /** Saves a journey's next flows, each {"flowId", "journeyId", "flowSteps": [...]}. */
    public void saveJourney(JSONArray flows) {
        for (int i = 0; i < flows.length(); i++) {
            JSONObject flow = flows.optJSONObject(i);
            if (flow != null) saveFlow(flow.optString("flowId"), flow.optString("journeyId", null), flow.optJSONArray("flowSteps") != null ? flow.optJSONArray("flowSteps") : new JSONArray());
        }
    }

    public void linkFlow(String flowId) {
        linked.add(flowId);
    }

    /** Names each saved flow that one of the events triggers. */
    public void showFlow(Context context, Set<String> events) {
        for (String event : events) {
            Set<String> ids = flowIdsByEvent.get(event);
            if (ids == null) continue;
            for (String id : ids) {
                PlotlineFlow flow = flowById.get(id);
                if (flow != null && !flow.flowType.equals("ELEMENT") && flow.steps.length() > 0) {
                    Log.i("Plotline", "flow " + id + " reached by " + event);
                    Activity activity = context instanceof Activity ? (Activity) context : PlotlineManager.getInstance().getCurrentActivity();
                    if (activity != null) {
                        InAppManager.show(activity, new FlowConfig(id, flow.steps.optJSONObject(0)), new Steps(activity, flow));
                    }
                }
            }
        }
    }

    /** Shows the step of a flow that a SKIP action names. */
    private static final class Steps implements InAppManager.ScreenListener {
        private final Activity activity;
        private final PlotlineFlow flow;

        Steps(Activity activity, PlotlineFlow flow) {
            this.activity = activity;
            this.flow = flow;
        }

        @Override
        public void onShow(String elementName) {
            Log.i("Plotline", "flow " + flow.id + " shows " + elementName);
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void onAction(String elementName) {
            for (int i = 0; i < flow.steps.length(); i++) {
                JSONObject step = flow.steps.optJSONObject(i);
                if (step != null && elementName.equals(step.optString("name"))) {
                    InAppManager.showInternal(activity, new FlowConfig(flow.id, step), this);
                }
            }
        }
    }
}
