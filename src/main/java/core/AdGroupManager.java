/*
 * Holds the process-wide SDK state in one lazily created instance and exposes static entry points
 * that check their arguments and then either forward to Tracker, Bootstrap, AttributesHandler or
 * ServiceRegistrar, or write into that instance. Setup runs through initWithId or initTracking,
 * which install an ActivityTracker for the current activity and for later ones, while initDatabase
 * opens the Room store once. startSession ties the pieces together: it normalises the id,
 * publishes it through setCurrentId, clears stored session data and replaces the ScrollTracker.
 * That tracker's polling reads back currentId, the init and tracking flags, timeoutMs, the element
 * store and the tracked activity from this instance.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import so.plotline.insights.Database.UserDatabase;

public class AdGroupManager {
    /**
     * Created on the first call to instance(). The static helpers that touch state, and
     * ScrollTracker, reach the shared object through this field, so replacing it drops every
     * stored set, tracker and flag.
     */
    public static AdGroupManager instance = null;
    public ElementStore elementStore;
    public PostrollHolder postrollHolder;
    public UserDatabase database;
    public List<ListenerEntry> listeners;
    public Set<String> allowedIds;
    public Set<String> pendingIds;
    public Set<String> excludedIds;
    /**
     * Stays null until initTracking installs it. While it is null, getActivity and getFragments
     * return null, and ScrollTracker.check then skips its work.
     */
    public ActivityTracker activityTracker;
    public HashMap<String, ArrayList<JSONObject>> pendingEvents;
    public String baseUrl;
    public String webView;
    /**
     * False until a caller sets it, and resetAll puts it back to false. While it is false,
     * ScrollTracker.check does nothing but reschedule itself.
     */
    public Boolean initFlag;
    public AuthInfo authPayload;
    public String currentId;
    public Boolean sdkActive;
    public Boolean loggedOut;
    public Boolean featureEnabled;
    public String sourceType;
    public String locale;
    /**
     * Delay in milliseconds between ScrollTracker checks. With the default of 1000, each
     * rescheduled check runs about one second later.
     */
    public long timeoutMs;
    /**
     * Capped at 15 entries by addRecentItem.
     */
    public List<Bootstrap.Entry> recentItems;
    public String syncStatus;
    public Boolean trackingEnabled;
    public OverlayState overlayInfo;
    public TimeRange timeRange;
    public ResumeState resumeState;
    public Boolean pendingSync;
    public UserInfo userInfo;
    public ScrollTracker scrollTracker;
    public CallbackHolder callbackHolder;
    public NotificationHandler notificationImpl;
    public NotificationStyle notificationStyle;
    public String adFlowId;
    public Callbacks.Pending pendingCallback;
    public int phase;
    public Boolean enabled;
    /**
     * Told about every id passed to setCurrentId. When it is null, no one is notified.
     */
    public WidgetTracker.IdListener currentSink;

    public Set<String> deviceIds;
    public List<FilterRule> filterList;
    /**
     * Maps a pair of strings to a pair of a rectangle and a long. getViewRects returns this live
     * map, so callers change it directly.
     */
    public Map<android.util.Pair<String, String>, android.util.Pair<RectF, Long>> viewRects;

    /**
     * Gives every Boolean flag a non-null value and every collection an empty instance, so the
     * unboxing getters and the collection users meet no null on a fresh instance. overlayInfo,
     * timeRange, activityTracker, scrollTracker, database and webView stay null until they are
     * set.
     */
    public AdGroupManager() {
        baseUrl = "https://api.analytics.example";
        initFlag = false;
        sdkActive = false;
        loggedOut = false;
        // The chained assignment sets both flags to true, so tracking checks run by default.
        featureEnabled = trackingEnabled = true;
        pendingSync = false;
        locale = "en";
        timeoutMs = 1000L;
        sourceType = "NATIVE";
        syncStatus = "NONE";
        notificationStyle = null;
        notificationImpl = null;
        callbackHolder = null;
        phase = -1;
        pendingCallback = null;
        enabled = false;
        adFlowId = "";
        currentId = "";
        currentSink = null;
        authPayload = new AuthInfo();
        recentItems = new ArrayList<>();
        deviceIds = new HashSet<>();
        pendingIds = new HashSet<>();
        listeners = new ArrayList<>();
        allowedIds = new HashSet<>();
        pendingEvents = new HashMap<>();
        excludedIds = new HashSet<>();
        resumeState = new ResumeState();
        elementStore = new ElementStore();
        postrollHolder = new PostrollHolder();
        userInfo = new UserInfo();
        filterList = new ArrayList<>();
        viewRects = new HashMap<>();
    }

    /**
     * Sets initFlag back to false, so a running ScrollTracker keeps rescheduling without
     * collecting anything. It then calls the static reset of OverlayState and of TimeRange.
     */
    public static void resetAll() {
        instance().setInitFlag(false);
        OverlayState.reset();
        TimeRange.reset();
    }

    public static void register(Context paramContext, String paramString1, String paramString2) {
        ServiceRegistrar.register(paramContext, paramString1, paramString2);
    }

    /**
     * A null object is ignored; any other object is handed to the update method of the shared
     * userInfo.
     */
    public static void updateInfo(JSONObject paramJSONObject) {
        if (paramJSONObject != null) {
            instance().userInfo.update(paramJSONObject);
        }
    }

    /**
     * A null value leaves the current locale, which defaults to "en", unchanged.
     */
    public static void applyLocale(String paramString) {
        if (paramString != null) {
            instance().setLocale(paramString);
        }
    }

    public static void setCallbackHolder(CallbackHolder holder) {
        instance().callbackHolder = holder;
    }

    /**
     * Installs the activity tracker at most once. When the tracker is still null, it attaches the
     * activity found from the context on the main thread and registers the tracker for the
     * Application's lifecycle callbacks; a later call finds a tracker already present and skips
     * this part. Bootstrap registration runs on every call whose three arguments are all non-null,
     * whether or not the tracker was just created.
     */
    public static void initTracking(Context context, String deviceId, String baseUrl) {
        if (context != null && context.getApplicationContext() != null && instance().activityTracker == null) {
            instance().activityTracker = new ActivityTracker();
            // The cast assumes that the application context is the Application object.
            Application application = (Application) context.getApplicationContext();
            final Activity activity = Tracker.findActivity(context);

            if (activity != null && instance().activityTracker != null) {
                try {
                    // Posting to the main looper runs attach on the UI thread even when
                    // initTracking is called from a background thread. A failure inside attach is
                    // printed and does not stop the registration below.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                    try {
                    instance().activityTracker.attach(activity);
                    } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Registering for lifecycle callbacks lets the tracker follow activities that start
            // after this call.
            if (instance().activityTracker != null) {
                application.registerActivityLifecycleCallbacks(instance().activityTracker);
            }
        }

        if (context != null && deviceId != null && baseUrl != null) {
            Bootstrap.register(context, deviceId, baseUrl);
        }
    }

    public static void handleInfo(JSONObject paramJSONObject) {
        if (paramJSONObject != null) {
            AttributesHandler.handle(paramJSONObject);
        }
    }

    public static void storeSession(String paramString, JSONObject paramJSONObject) {
        if (paramString != null) {
            Tracker.storeSession(paramString, paramJSONObject);
        }
    }

    /**
     * The null argument selects the Activity overload, so the first check of the new ScrollTracker
     * receives a null context.
     */
    public static void startSession(String paramString) {
        if (paramString != null) {
            startSession(paramString, null);
        }
    }

    public static void updatePendingSync(boolean paramBoolean) {
        instance().setPendingSync(paramBoolean);
    }

    public static void syncSession(String paramString, JSONObject paramJSONObject, Context paramContext) {
        if (paramString != null) {
            Tracker.syncSession(paramString, paramJSONObject, paramContext);
        }
    }

    /**
     * Creates the singleton on first access. Every later call returns the same object until the
     * static field is replaced.
     */
    public static AdGroupManager instance() {
        if (instance == null) {
            instance = new AdGroupManager();
        }
        return instance;
    }

    /**
     * Builds the item list and shows a study dialog on the activity resolved from the context.
     * When no activity is found, nothing is shown.
     */
    public static void showMockStudy(Context context) {
        List<StudyItem> list = StudyItem.buildList();
        Activity activity = Tracker.findActivity(context);

        if (activity == null) {
            return;
        }

        StudyDialog.create(
                activity,
                "mockStudy",
                list,
                true,
                "Thanks for your input",
                false
        ).show();
    }

    /**
     * A non-null fourth argument is stored through setDeviceId, which writes baseUrl. This happens
     * before initTracking runs with the other three arguments.
     */
    public static void initWithId(Context context, String deviceId, String baseUrl, String webView) {
        if (webView != null) {
            instance().setDeviceId(webView);
        }
        initTracking(context, deviceId, baseUrl);
    }

    public static void clearSession(String paramString) {
        if (paramString != null) {
            Tracker.clearSession(paramString);
        }
    }

    public static void setNotificationImpl(NotificationHandler notificationHandler) {
        instance().notificationImpl = notificationHandler;
    }

    /**
     * Marks a scroll on the current tracker, which delays element collection until scrolling has
     * been idle for more than 500 ms. Without a tracker it does nothing.
     */
    public static void trackScroll() {
        if (instance().scrollTracker != null) {
            instance().scrollTracker.update();
        }
    }

    /**
     * A non-null value goes to setState, which stores it in sourceType (default "NATIVE").
     */
    public static void updateState(String paramString) {
        if (paramString != null) {
            instance().setState(paramString);
        }
    }

    public String getWebView() {
        return webView;
    }

    /**
     * Synchronised on this instance and returning early once a database exists, so repeated or
     * concurrent calls build the Room database only once. The three migrations form a chain from
     * version 1 to version 4, letting Room upgrade an existing file step by step. For example, a
     * version 2 file passes through InitDataMigration and then StoryviewMigration.
     */
    public void initDatabase(Context context) {
        synchronized (this) {
            if (this.database != null) {
                return;
            }
            Migration eventsTimestampMigration = new EventsTimestampMigration(1, 2);
            Migration initDataMigration = new InitDataMigration(2, 3);
            Migration storyviewMigration = new StoryviewMigration(3, 4);

            // Using the application context keeps the database from holding on to an activity that
            // was passed in as the context.
            this.database = (UserDatabase) Room.databaseBuilder(
                            context.getApplicationContext(),
                            UserDatabase.class,
                            "event-db-4"
                    )
                    .addMigrations(eventsTimestampMigration, initDataMigration, storyviewMigration)
                    .build();
        }
    }

    public void setSdkActive(Boolean sdkActive) {
        this.sdkActive = sdkActive;
    }

    public void setWebView(String webView) {
        this.webView = webView;
    }

    /**
     * Writes the auth token into the shared AuthInfo, the same object that setAuth fills with a
     * token and a user id.
     */
    public void setWebViewAndAuth(String webView, String authToken) {
        this.setWebView(webView);
        AuthInfo auth = this.getAuthPayload();
        auth.setAuthToken(authToken);
    }

    public void setFilterList(List<FilterRule> filterList) {
        this.filterList = filterList;
    }

    /**
     * Adds an item only while fewer than 15 entries are held. With 15 already stored, the 16th and
     * every later item are dropped silently until clearRecentItems empties the list.
     */
    public void addRecentItem(Bootstrap.Entry item) {
        try {
            if (this.recentItems.size() < 15) {
                this.recentItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<android.util.Pair<String, String>, android.util.Pair<RectF, Long>> getViewRects() {
        return this.viewRects;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public UserDatabase getDatabase() {
        return this.database;
    }

    /**
     * A null status is ignored, so syncStatus keeps its last value, which starts as "NONE".
     */
    public void setSyncStatus(String syncStatus) {
        if (syncStatus != null) {
            this.syncStatus = syncStatus;
        }
    }

    public TimeRange getTimeRange() {
        return this.timeRange;
    }

    /**
     * Returns null unless a tracker exists and currently holds an activity. ScrollTracker.check
     * treats null as not ready and skips its work.
     */
    public HashSet<androidx.fragment.app.Fragment> getFragments() {
        ActivityTracker tracker = this.activityTracker;
        return (tracker != null && tracker.getActivity() != null) ? this.activityTracker.getFragments() : null;
    }

    public HashMap<String, ArrayList<JSONObject>> getPendingEvents() {
        return this.pendingEvents;
    }

    public Set<String> getPendingIds() {
        return this.pendingIds;
    }

    public PostrollHolder getPostrollHolder() {
        return this.postrollHolder;
    }

    public NotificationStyle getNotificationStyle() {
        return instance().notificationStyle;
    }

    public Boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }

    public int getPhase() {
        return this.phase;
    }

    public Callbacks.Pending getPendingCallback() {
        return this.pendingCallback;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public void setFeatureEnabled(Boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    /**
     * Null is ignored, so the field keeps its previous set. A non-null set is stored by reference.
     */
    public void setAllowedIds(Set<String> allowedIds) {
        if (allowedIds != null) {
            this.allowedIds = allowedIds;
        }
    }

    public void setCurrentSink(WidgetTracker.IdListener currentSink) {
        this.currentSink = currentSink;
    }

    public void setPendingSync(boolean pendingSync) {
        this.pendingSync = pendingSync;
    }

    /**
     * Replaces the list instead of clearing it, so a list obtained earlier from getRecentItems
     * keeps its old entries.
     */
    public void clearRecentItems() {
        this.recentItems = new ArrayList<>();
    }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setInitFlag(Boolean initFlag) {
        this.initFlag = initFlag;
    }

    public void setExcludedIds(Set<String> excludedIds) {
        if (excludedIds != null) {
            this.excludedIds = excludedIds;
        }
    }

    public void setOverlayInfo(OverlayState overlayInfo) {
        this.overlayInfo = overlayInfo;
    }

    public void setPendingCallback(Callbacks.Pending pendingCallback) {
        this.pendingCallback = pendingCallback;
    }

    public Boolean getInitFlag() {
        return this.initFlag;
    }

    public Boolean getFeatureEnabled() {
        return this.featureEnabled;
    }

    public String getLocale() {
        return this.locale;
    }

    public List<ListenerEntry> getItemList() {
        return this.listeners;
    }

    public void setState(String state) {
        this.sourceType = state;
    }

    public Set<String> getAllowedIds() {
        return this.allowedIds;
    }

    public void setAdFlowId(String adFlowId) {
        this.adFlowId = adFlowId;
    }

    public Set<String> getDeviceIds() {
        return this.deviceIds;
    }

    /**
     * Stores its argument in baseUrl, the field that getBaseUrl returns.
     */
    public void setDeviceId(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the shared ElementStore, from which ScrollTracker and ElementSyncCallback read
     * elements and links.
     */
    public ElementStore getAdGroupIndexState() {
        return this.elementStore;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public List<Bootstrap.Entry> getRecentItems() {
        return this.recentItems;
    }

    public NotificationHandler getNotificationImpl() {
        return instance().notificationImpl;
    }

    /**
     * True when either flag is set. Both flags are unboxed here, so they must stay non-null. While
     * this returns true, ScrollTracker.check watches the shown widget instead of collecting
     * elements.
     */
    public Boolean isActive() {
        return sdkActive || loggedOut;
    }

    public String getSyncStatus() {
        return this.syncStatus;
    }

    public Set<String> getExcludedIds() {
        return this.excludedIds;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public ResumeState getResumeState() {
        return this.resumeState;
    }

    public OverlayState getOverlayInfo() {
        return this.overlayInfo;
    }

    public String getCurrentId() {
        return this.currentId;
    }

    public AuthInfo getAuthPayload() {
        return this.authPayload;
    }

    public CallbackHolder getCallbackHolder() {
        return instance().callbackHolder;
    }

    /**
     * Unboxes enabled and maps it to "yes" or "no".
     */
    public String getEnabledString() {
        return this.enabled ? "yes" : "no";
    }

    public long getTimeoutMs() {
        return this.timeoutMs;
    }

    public Boolean isLoggedOut() {
        return this.loggedOut;
    }

    /**
     * Returns null when no tracker is installed or when the tracker has no current activity.
     */
    public Activity getActivity() {
        if (this.activityTracker != null && this.activityTracker.getActivity() != null) {
            return this.activityTracker.getActivity();
        }
        return null;
    }

    public boolean isPendingSync() {
        return this.pendingSync;
    }

    public ScrollTracker getScrollTracker() {
        return this.scrollTracker;
    }

    public List<FilterRule> getFilterList() {
        return this.filterList;
    }

    /**
     * Stores the id first and then forwards it to the sink, so the sink sees the same value that
     * getCurrentId returns. ScrollTracker.check compares this value with its key to stop trackers
     * from older sessions.
     */
    public void setCurrentId(String currentId) {
        this.currentId = currentId;
        WidgetTracker.IdListener currentSink = this.currentSink;
        if (currentSink != null) {
            currentSink.setId(currentId);
        }
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
    }

    public void setTrackingEnabled(Boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    /**
     * Both values land on the same AuthInfo object held in authPayload.
     */
    public void setAuth(String token, String userId) {
        AuthInfo auth = this.getAuthPayload();
        auth.setToken(token);
        auth = this.getAuthPayload();
        auth.setUserId(userId);
    }

    public void setPendingEvents(HashMap<String, ArrayList<JSONObject>> pendingEvents) {
        if (pendingEvents != null) {
            this.pendingEvents = pendingEvents;
        }
    }

    public void setPendingIds(Set<String> pendingIds) {
        if (pendingIds != null) {
            this.pendingIds = pendingIds;
        }
    }

    public String getAdFlowId() {
        return this.adFlowId;
    }

    /**
     * Forwards to Tracker.syncSession with no payload.
     */
    public static void removeSession(String sessionId, Context context) {
        if (sessionId != null) {
            Tracker.syncSession(sessionId, null, context);
        }
    }

    /**
     * Restarting a session cancels the previous tracker, whose next check removes its scroll
     * listener and stops. It then starts a new tracker keyed by the prefixed id.
     */
    public static void startSession(String sessionId, Activity activity) {
        if (sessionId != null) {
            // Session ids always carry the "a:" prefix.
            if (!sessionId.startsWith("a:")) {
                // For example, "123" becomes "a:123", while "a:123" is kept as it is, so both
                // spellings map to one key.
                sessionId = "a:" + sessionId;
            }

            // Setting the current id before the tracker is created makes the new tracker's key
            // match getCurrentId. An older tracker now sees a different id and stops on its next
            // check.
            instance().setCurrentId(sessionId);
            clearSession(sessionId);

            if (instance().scrollTracker != null) {
                instance().scrollTracker.setCancelled(true);
            }

            instance().scrollTracker = new ScrollTracker(sessionId);
            // Runs the first check at once; later checks are scheduled through the main looper.
            instance().scrollTracker.check(activity);
        }
    }
}
