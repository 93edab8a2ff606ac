// Stand-in for the Plotline SDK's entry as the survey dialog names it, which no registry here serves:
// whether a survey is showing (PlotlineManager's flag), the survey's height in landscape (-1: the
// sheet's own), the studies' metadata, identifying the user (/sdk/attribute/register with the
// attributes) and tracking an event.
package o;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PlotlineSdk {
    private static final PlotlineSdk instance = new PlotlineSdk();
    private final StudyStore studyStore = new StudyStore();

    public static PlotlineSdk getInstance() {
        return instance;
    }

    public void setDialogShowing(Boolean showing) {
        PlotlineManager.getInstance().setShowing(showing);
    }

    public int getLandscapeHeight() {
        return -1;
    }

    public StudyStore getStudyStore() {
        return studyStore;
    }

    public static void identifyUser(JSONObject attributes) {
        PlotlineManager.getInstance().send("registerAttribute", attributes, null);
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        PlotlineHelper.trackEvent(eventName, properties);
    }

    public static class StudyStore {
        public final Map<String, StudyEntry> studies = new HashMap<>();
    }
}
