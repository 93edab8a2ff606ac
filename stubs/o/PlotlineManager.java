// Stand-in for the Plotline SDK's core, which no registry here serves: its start (init: the user,
// the API key and the campaigns of the stand-in Plotline server's /sdk/init answer), the calls that
// wait for the start, the campaign indexes, the event settings, the activity on screen and whether
// a survey is showing. Its requests go through InsightsApi to the server at plotline.api.url.
//   /sdk/init answers {"data": {"studies": [{"studyId", "triggerEvents": [...], "metadata": {...}}],
//     "flows": [{"flowId", "flowType", "triggerEvents": [...]}], "trackEvents": bool,
//     "extraCallbackMode": "", "extraCallbackEvents": [...], "eventFlowMap": {event: [{"eventName",
//     "properties"}]}}}
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Network.InsightsApi;
import so.plotline.insights.Network.InsightsClient;

public class PlotlineManager {
    private static PlotlineManager instance;

    private final List<SeekInternal.InitCallback> waiting = new ArrayList<>();
    private final Set<String> trackedEvents = new HashSet<>();
    private final Map<String, List<JSONObject>> eventFlowMap = new HashMap<>();
    private final Set<String> extraCallbackEvents = new HashSet<>();
    private final FlowIndex flowIndex = new FlowIndex();
    private final StudyIndex studyIndex = new StudyIndex();
    private final JourneyIndex journeyIndex = new JourneyIndex();
    private final InsightsApi api = InsightsClient.create();
    private boolean initFlag;
    private boolean tracking;
    private String extraCallbackMode = "";
    private Boolean showing = Boolean.FALSE;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private String apiKey;
    private String userId;
    private String appVersion = "";

    public static synchronized PlotlineManager getInstance() {
        if (instance == null) {
            instance = new PlotlineManager();
        }
        return instance;
    }

    /** The event tracked again once the SDK has started. */
    public static void track(String eventName, JSONObject properties, Context context) {
        PlotlineHelper.trackEvent(eventName, properties, context);
    }

    /** Starts the SDK for a user: follows the activities and loads the campaigns; the waiting calls then run. */
    public void init(Application application, String apiKey, String userId, final Runnable onDone) {
        this.apiKey = apiKey;
        this.userId = userId;
        SdkManager.getInstance().start(userId);
        try {
            appVersion = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (Exception e) {
            appVersion = "";
        }
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        send("initSdk", new JSONObject(), new PlotlineService.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                load(response.optJSONObject("data"));
                initFlag = true;
                List<SeekInternal.InitCallback> calls = new ArrayList<>(waiting);
                waiting.clear();
                for (SeekInternal.InitCallback call : calls) call.run();
                if (onDone != null) onDone.run();
            }
        });
    }

    private void load(JSONObject data) {
        if (data == null) return;
        tracking = data.optBoolean("trackEvents");
        extraCallbackMode = data.optString("extraCallbackMode");
        extraCallbackEvents.addAll(ViewFinder.toStringSet(data.optJSONArray("extraCallbackEvents")));
        JSONArray studies = data.optJSONArray("studies");
        for (int i = 0; studies != null && i < studies.length(); i++) {
            JSONObject study = studies.optJSONObject(i);
            studyIndex.add(new PlotlineStudy(study.optString("studyId")), ViewFinder.toStringList(study.optJSONArray("triggerEvents")));
            PlotlineSdk.getInstance().getStudyStore().studies.put(study.optString("studyId"), new StudyDetails(study.optJSONObject("metadata")));
        }
        JSONArray flows = data.optJSONArray("flows");
        for (int i = 0; flows != null && i < flows.length(); i++) {
            JSONObject flow = flows.optJSONObject(i);
            flowIndex.add(new PlotlineFlow(flow.optString("flowId"), flow.optString("flowType")), ViewFinder.toStringList(flow.optJSONArray("triggerEvents")));
        }
        JSONObject map = data.optJSONObject("eventFlowMap");
        for (Iterator<String> keys = map != null ? map.keys() : new ArrayList<String>().iterator(); keys.hasNext(); ) {
            String event = keys.next();
            eventFlowMap.put(event, ViewFinder.toJsonObjectList(map.optJSONArray(event)));
        }
    }

    /** Sends body to one of InsightsApi's /sdk/ calls with the SDK's headers; the answer's JSON comes back on the main thread. */
    public void send(String call, JSONObject body, final PlotlineService.Callback callback) {
        Call<ResponseBody> request;
        String text = body.toString();
        switch (call) {
            case "initSdk": request = api.initSdk(apiKey, userId, "en", "android", "ANDROID", appVersion, "false", text); break;
            case "saveResponse": request = api.saveResponse(apiKey, userId, "en", "android", "ANDROID", appVersion, "false", text); break;
            case "triggerCampaign": request = api.triggerCampaign(apiKey, userId, "en", "android", "ANDROID", appVersion, "false", text); break;
            case "registerAttribute": request = api.registerAttribute(apiKey, userId, "en", "android", "ANDROID", appVersion, "false", text); break;
            case "saveFlowAction": request = api.saveFlowAction(apiKey, userId, "en", "android", "ANDROID", appVersion, "false", text); break;
            case "registerEvent": request = api.registerEvent(apiKey, userId, "en", "android", "ANDROID", appVersion, "false", text); break;
            default: request = api.trackEvent(apiKey, userId, "en", "android", "ANDROID", appVersion, "false", text); break;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                if (callback == null) return;
                try {
                    final JSONObject json = new JSONObject(response.body().string());
                    main.post(() -> callback.onResponse(json));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                android.util.Log.w("Plotline", call + " failed: " + t.getMessage());
            }
        });
    }

    public String getApiKey() {
        return apiKey != null ? apiKey : "";
    }

    public String getUserId() {
        return userId != null ? userId : "";
    }

    public boolean getInitFlag() {
        return initFlag;
    }

    public void enqueue(SeekInternal.InitCallback callback) {
        waiting.add(callback);
    }

    public boolean isTracking() {
        return tracking;
    }

    public Set<String> getTrackedEvents() {
        return trackedEvents;
    }

    public Map<String, List<JSONObject>> getEventFlowMap() {
        return eventFlowMap;
    }

    public FlowIndex getAdGroupIndexState() {
        return flowIndex;
    }

    public StudyIndex getStudyIndex() {
        return studyIndex;
    }

    public JourneyIndex getJourneyIndex() {
        return journeyIndex;
    }

    public String getExtraCallbackMode() {
        return extraCallbackMode;
    }

    public Set<String> getExtraCallbackEvents() {
        return extraCallbackEvents;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(Boolean showing) {
        this.showing = showing;
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityResumed(Activity activity) { currentActivity = new WeakReference<>(activity); }
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
