// Stand-in for the Plotline SDK's callback of the campaigns that an event is to show, which no
// registry here serves: it hands them, with the event, to PlotlineHelper's campaign processing.
package o;

import android.content.Context;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class CampaignCallback {
    private final String eventName;
    private final Set<String> relevantEvents;
    private final JSONObject properties;
    private final Context context;

    public CampaignCallback(String eventName, Set<String> relevantEvents, JSONObject properties, Context context) {
        this.eventName = eventName;
        this.relevantEvents = relevantEvents;
        this.properties = properties;
        this.context = context;
    }

    public void onCampaigns(List<PlotlineCampaign> campaigns) {
        PlotlineHelper.processCampaignList(eventName, relevantEvents, properties, context, campaigns);
    }
}
