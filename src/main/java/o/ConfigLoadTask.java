/*
 * Fetches the remote configuration on a background thread and copies it into the shared SdkState
 * singleton. The constructor captures the application context, the app version name and the device
 * API level. doInBackground stores the key, user and version data, then asks
 * AnalyticsTracker.fetchConfig to hand its response to applyConfig. applyConfig reads the required
 * arrays and the optional flags, starts decision, metrics and widget-control tasks when the config
 * asks for them, and marks the state initialized. It then replays server events, preloads
 * resources, and finally runs pending session callbacks and flushes. A failure while reading the
 * main config stops everything before the pending callbacks run.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoadTask extends AsyncTask<Void, String, Void> {
    public String apiKey;
    public String userId;
    public Context appContext;
    /**
     * Stays empty when the package lookup in the constructor throws, and is passed to setSdkInfo
     * unchanged.
     */
    public String appVersion = "";
    public String sdkVersion = "";

    public ConfigLoadTask(Context context, String key, String uid) {
        // Only the application context is kept, so this task holds no reference to a passed-in
        // Activity; applyConfig later uses it for resource preloading.
        appContext = context.getApplicationContext();
        // SdkState init runs first. If it or the package lookup throws, both version fields keep
        // their empty defaults, but the key and user id below are still assigned.
        try {
            SdkState.getInstance().init(context);
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
            // This is the device's platform API level turned into a decimal string, not a version
            // of this library.
            sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiKey = key;
        userId = uid;
    }

    /**
     * Identity and version data are stored before the config is requested, so they are already in
     * SdkState when the response arrives. The method returns as soon as the callback is handed
     * off, and applyConfig runs whenever fetchConfig invokes it.
     */
    protected Void doInBackground(Void... params) {
        SdkState.getInstance().setAppInfo(apiKey, userId);
        SdkState.getInstance().setSdkInfo(appVersion, sdkVersion);
        AnalyticsTracker.fetchConfig((response) -> {
            applyConfig(response);
        });
        return null;
    }

    private void applyConfig(JSONObject config) {
        // Every local starts as an empty container, so later reads never see an unassigned
        // variable.
        JSONArray events = new JSONArray();
        JSONArray attributes = new JSONArray();
        JSONArray studies = new JSONArray();
        JSONObject composite = new JSONObject();
        JSONArray widgets = new JSONArray();
        JSONArray journeys = new JSONArray();
        JSONArray flows = new JSONArray();
        ArrayList<String> res = new ArrayList<>();
        HashMap<String, ArrayList<JSONObject>> compositeEvents = new HashMap<>();
        // events, attributes, studies and compositeCodeEvents are required. getJSONArray throws
        // JSONException for a missing key, which reaches the outer catch and returns before
        // anything below is applied.
        try {
            events = config.getJSONArray("events");
            attributes = config.getJSONArray("attributes");
            studies = config.getJSONArray("studies");
            JSONArray compositeArray = config.getJSONArray("compositeCodeEvents");
            // Groups composite entries by codeEventName, keeping input order within each list. For
            // example, items named A, A, B give {A: [first, second], B: [third]}.
            ArrayList<JSONObject> compositeJSONObjects = ViewFinder.toObjects(compositeArray);
            for (JSONObject item : compositeJSONObjects) {
                String codeEventName = item.getString("codeEventName");
                if (!compositeEvents.containsKey(codeEventName)) {
                    compositeEvents.put(codeEventName, new ArrayList<>());
                }
                compositeEvents.get(codeEventName).add(item);
            }
            // Each optional key below is applied only when present, so an absent key leaves the
            // earlier SdkState value as it was. A present key of the wrong type throws and aborts
            // the rest of the config.
            if (config.has("shouldRegisterAttributesEvents")) {
                boolean shouldRegisterAttributesEvents = config.getBoolean("shouldRegisterAttributesEvents");
                SdkState.getInstance().setRegisterAttributesEvents(shouldRegisterAttributesEvents);
            }
            if (config.has("shouldEnableFlows")) {
                boolean shouldEnableFlows = config.getBoolean("shouldEnableFlows");
                SdkState.getInstance().setEnableFlows(shouldEnableFlows);
            }
            if (config.has("searchIntervalMillis")) {
                long searchIntervalMillis = config.getLong("searchIntervalMillis");
                SdkState.getInstance().setSearchIntervalMillis(searchIntervalMillis);
            }
            if (config.has("productColors")) {
                JSONObject productColors = config.getJSONObject("productColors");
                SdkState.setProductColors(productColors);
            }
            if (config.has("studyLandscapeWidth")) {
                int width = config.getInt("studyLandscapeWidth");
                SdkState.getInstance().setStudyLandscapeWidth(width);
            }
            // Journeys are replaced on every config. The decision task is created only once, with
            // an interval of 10 when decisionTaskInterval is absent; later configs keep the
            // existing task and its interval.
            if (config.has("journeys")) {
                journeys = config.getJSONArray("journeys");
                SdkState.getInstance().getJourneyManager().setJourneys(journeys);
                int decisionTaskInterval = 10;
                if (config.has("decisionTaskInterval")) {
                    decisionTaskInterval = config.getInt("decisionTaskInterval");
                }
                if (SdkState.getInstance().getDecisionTask() == null) {
                    SdkState.getInstance().setDecisionTask(new DecisionTask(decisionTaskInterval));
                }
            }
            if (config.has("flows")) {
                flows = config.getJSONArray("flows");
                SdkState.getInstance().getFlowManager().setFlows(flows);
            }
            if (config.has("metricEventsType")) {
                String metricEventsType = config.getString("metricEventsType");
                SdkState.getInstance().setMetricEventsType(metricEventsType);
                // Batching starts only for the type ALL. With neither limit given, the MetricsTask
                // gets a batch size of 10 and a wait time of 30. As with the decision task, an
                // existing metrics task is never replaced.
                if (metricEventsType.equals("ALL")) {

                    int maxMetricEvents = 10;
                    int maxMetricEventsWaitTime = 30;
                    if (config.has("maxEventsBatch")) {
                        maxMetricEvents = config.getInt("maxEventsBatch");
                    }
                    if (config.has("maxEventsWaitTime")) {
                        maxMetricEventsWaitTime = config.getInt("maxEventsWaitTime");
                    }
                    if (SdkState.getInstance().getMetricsTask() == null) {
                        SdkState.getInstance().setMetricsTask(new MetricsTask(maxMetricEvents, maxMetricEventsWaitTime));
                    }
                }
            }
            if (config.has("metricEvents")) {
                JSONArray metricEventsArray = config.getJSONArray("metricEvents");
                SdkState.getInstance().setMetricEvents(ViewFinder.toList(metricEventsArray));
            }
            // A widget whose inTargetGroup is explicitly false sends a control-group tracking
            // event carrying its widgetId as flowId; widgets without the flag, or with true, send
            // nothing here. Every widget, control ones included, is then handed to a
            // WidgetControlTask on the thread pool.
            if (config.has("widgets")) {
                widgets = config.getJSONArray("widgets");
                for (int i = 0; i < widgets.length(); i++) {
                    JSONObject widget = widgets.getJSONObject(i);
                    if (widget.has("inTargetGroup") &&
                            !widget.getBoolean("inTargetGroup")) {
                        JSONObject controlProps = new JSONObject();
                        controlProps.put("flowId", widget.getString("widgetId"));
                        ViewFinder.track("Plotline Control Group Assigned", controlProps, null);
                    }
                }
                WidgetControlTask widgetControlTask = new WidgetControlTask(widgets);
                widgetControlTask.executeOnExecutor(THREAD_POOL_EXECUTOR);
            }
            // These core lists are stored only after every optional section succeeded.
            // setInitialized(true) follows them, then user info is reset to an empty object and
            // the default screen name is set.
            SdkState.getInstance().setEvents(ViewFinder.toList(events));
            SdkState.getInstance().setAttributes(ViewFinder.toList(attributes));
            SdkState.getInstance().setCompositeEvents(compositeEvents);
            SdkState.getInstance().getStudyManager().setStudies(studies);
            SdkState.getInstance().setInitialized(true);
            SdkState.setUserInfo(new JSONObject());
            SdkState.setDefaultScreen("Default: App Open");

            // Server events have their own try block, so a malformed entry skips only the
            // remaining server events and not the initialization already done. Each entry needs
            // both eventName and properties.
            if (config.has("serverEvents")) {
                try {
                    JSONArray svrEvents = config.getJSONArray("serverEvents");
                    for (int i = 0; i < svrEvents.length(); i++) {
                        JSONObject event = svrEvents.getJSONObject(i);
                        String name = event.getString("eventName");
                        JSONObject props = event.getJSONObject("properties");
                        SdkState.trackEvent(name, props);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Each resource string is preloaded with the application context and no completion
            // callback. A failure skips the remaining resources but is logged, not rethrown.
            if (config.has("res")) {
                try {
                    JSONArray resJson = config.getJSONArray("res");
                    for (int i = 0; i < resJson.length(); i++) {
                        ViewUtils2.preload(resJson.getString(i), appContext, (ViewUtils2.PreloadCallback) null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here also skips running the pending session callbacks and the flush below.
            return;
        }

        try {
            // Session tasks that were waiting for configuration run in list order. Each task has
            // its own try block, so one failing task does not stop the others, and flush runs
            // after all of them.
            for (TaskQueue.SessionTask task: SdkState.getInstance().getPendingCallbacks()) {
                try {
                    task.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SdkState.getInstance().flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
