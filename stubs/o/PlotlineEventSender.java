// Stand-in for the Plotline SDK's sender of events that the host wants back, which no registry here
// serves: each event goes to the server as a batch of its own.
package o;

import org.json.JSONArray;

public final class PlotlineEventSender {
    private PlotlineEventSender() {
    }

    public static void enqueue(EventPayload payload) {
        PlotlineService.sendBatch(new JSONArray().put(payload.event));
    }
}
