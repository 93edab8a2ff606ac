// Stand-in for the Plotline SDK's index of in-app flows, which no registry here serves: the flows by
// id and by the events that trigger them and their saved steps. The flows that the tracked events
// reach are only named in the log: the SDK's in-app layer that shows them (o.InAppManager) is not in
// the build (README).
package o;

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
                }
            }
        }
    }
}
