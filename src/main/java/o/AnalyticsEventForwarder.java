/*
 * Receives the outcome of sending a batch of analytics events. Success is only logged, while
 * failure parses the batch string into a JSONArray and re-adds each entry to the manager,
 * converting it with the manager's factory.
 */
package o;

import jmjou.jmjou_2;

import org.json.JSONArray;
import org.json.JSONException;

import rmqfk.qwsnv_2;

public final class AnalyticsEventForwarder
implements EventsCallback {
    public final AnalyticsManager ingester;
    /**
     * Batch string, parsed into a JSONArray only on failure.
     */
    public final String eventsSource;

    public AnalyticsEventForwarder(AnalyticsManager ingester, String eventsSource) {
        this.ingester = ingester;
        this.eventsSource = eventsSource;
    }

    @Override
    public final void onSuccess(String response) {
        SdkLogger.info("AnalyticsManager", "events ingested");
    }

    @Override
    public final void onFailure(String response, int code) {
        // The response text and code are not examined, so every failure re-adds the whole batch.
        SdkLogger.error("AnalyticsManager", "Failed to inject events");
        AnalyticsManager manager = this.ingester;
        // put each event that could not be sent back into the manager
        JSONArray array = jmjou_2.InstrumentAction(this.eventsSource);
        for (int index = 0; index < array.length(); ++index) {
            try {
                manager.addEvent(qwsnv_2.InstrumentAction(manager.factory, array.get(index).toString()));
            }
            catch (JSONException jSONException) {
                // entries that cannot be read are skipped
            }
        }
    }
}
