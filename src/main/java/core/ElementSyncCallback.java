/*
 * Handles the transport's answer to a ScrollTracker check. Marked identities are recorded as sent
 * and cause a store refresh; unmarked ones are resolved to flows and dispatched together with
 * eligible page flows. Each call to onResult ends by scheduling the tracker's next check, so
 * polling goes on. handleResult, reachable through the static deliver, records element flows as
 * sent and syncs the given triggers.
 */
package core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ElementSyncCallback implements ResultCallback {
    public final ScrollTracker owner;
    public final ElementStore store;
    public final Context context;

    public ElementSyncCallback(ScrollTracker owner, ElementStore store, Context context) {
        this.owner = owner;
        this.store = store;
        this.context = context;
    }

    @Override
    public void onResult(List<ProfileIdentity> result) {
        List<TriggerConfig> pages = new ArrayList<>();
        for (Map.Entry<String, FlowConfig> entry : store.elements.entrySet()) {
            FlowConfig el = entry.getValue();
            if (el == null || (!el.flowType.equals("PAGE")) || (el.triggerEvents.size() != 0) || (el.journeyId == null)) continue;
            pages.add(el);
        }
        boolean cleared = false;
        for (ProfileIdentity r : result) {
            // A marked result adds its key to the tracker's sentIds, which check consults before
            // it lists linked flows.
            if (r.isMarked()) {
                owner.sentIds.add(r.getKey());
                cleared = true;
            } else {
                FlowConfig el = AdGroupManager.instance().getAdGroupIndexState().elements.get(r.elementId);
                if (el != null) {
                    pages.add(el);
                }
            }
        }
        // A refresh takes precedence: when any result was marked, no flows are dispatched in this
        // round.
        if (cleared) {
            AdGroupManager.instance().getAdGroupIndexState().refresh(this.context, null);
        } else if (pages.size() > 0) {
            pages.size();
            Logger.log();
            TriggerConfig.dispatch(pages, new FlowResultHandler(this, result, this.context));
        }
        // Runs for every result, including an empty one, so the check loop continues.
        owner.scheduleCheck(this.context);
        if (result.size() > 0) {
            JSONArray array = new JSONArray();
            for (ProfileIdentity r : result) {
                array.put(r.name + "," + r.value);
            }
            Logger.log();
        }
    }

    /**
     * Returns at once for an empty trigger list. Otherwise it marks results that belong to ELEMENT
     * flows as sent and passes all triggers to Tracker.sync; any exception is printed and
     * swallowed.
     */
    private void handleResult(List<ProfileIdentity> result, Context ctx, List<TriggerConfig> els) {
        if (els.size() == 0) return;

        try {
            List<String> sentFlows = new ArrayList<>();
            for (TriggerConfig el : els) {
                // Only FLOW triggers whose stored flow has type ELEMENT are collected. A PAGE
                // flow, for example, is still synced but is not marked as sent.
                if (el.eventType.equals("FLOW")) {
                    FlowConfig flow = AdGroupManager.instance().getAdGroupIndexState().elements.get(el.flowId);
                    if (flow != null && flow.flowType.equals("ELEMENT")) {
                        sentFlows.add(flow.flowId);
                    }
                }
            }

            for (ProfileIdentity r : result) {
                if (sentFlows.contains(r.elementId)) {
                    owner.sentIds.add(r.getKey());
                }
            }

            Tracker.sync(els, null, null, null, ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deliver(ElementSyncCallback callback, List result, Context ctx, List els) {
        callback.handleResult(result, ctx, els);
    }
}
