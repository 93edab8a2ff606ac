/*
 * Sends app analytics events to AnalyticsClient after merging in cached user properties, and sets
 * up the client's endpoint and batching from remote config in init. updateUserState fills a map
 * held by the tracker, turning a fixed set of balance and verification keys into numbers.
 * trackEvent later reads that map to overwrite matching keys in each event before passing it to
 * track. Whether track forwards anything is fixed once at construction, from an app flag and an
 * experiment flag.
 */
package o;

import android.app.Application;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class AnalyticsEventTracker extends EventTracker {
    private final AppService appService;
    /**
     * Written by updateUserState and read by trackEvent; entries are added or replaced but never
     * removed, so keys from earlier user states stay.
     */
    private final HashMap<String, Object> userProperties;
    /**
     * When true, track drops every event instead of logging it.
     */
    private final boolean migrationEnabled;

    public AnalyticsEventTracker(Application application, UiListener uiListener, AppService appService, Device device) {
        super(application, uiListener, device);
        this.appService = appService;
        this.userProperties = new HashMap<>();
        // Short-circuit order means the experiment client is only queried when the remote flag is
        // true.
        this.migrationEnabled = appService.getBoolean("plugger_event_enabled") && ServiceFactory.getInstance().experimentServices.get().getExperimentClient().isFeatureEnabled("isEventMigrationEnabled");
    }

    @Override
    public void updateUserState(UserState userState) {
        // A null state is ignored. Any exception stops the loop partway and is logged, so entries
        // already stored in this pass remain.
        if (userState != null) {
            try {
                Map<String, Object> propertiesMap = userState.getPropertiesMap();
                for (Map.Entry<String, Object> entry : propertiesMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    boolean numeric = false;
                    // Guard needed because a switch on a null String throws NullPointerException;
                    // null keys fall through as non-numeric.
                    if (key != null) {
                        switch (key) {
                            case "currentWinningsBalance":
                            case "currentCashBonusBalance":
                            case "allowSmsNotification":
                            case "currentAccountBalance":
                            case "currentDepositBalance":
                            case "isCommEmailVerified":
                            case "isMobileVerified":
                                numeric = true;
                                break;
                            default:
                                break;
                        }
                    }
                    if (numeric) {
                        // These properties are stored as numbers; anything that does not parse becomes 0
                        String text;
                        Number number;
                        // The assignments inside the condition run left to right and stop at the
                        // first failure, so text and number are only set when every earlier step
                        // succeeded.
                        if (value == null || (text = value.toString()) == null || (number = TextUtil.toNumberOrNull(text)) == null) {
                            number = 0;
                        }
                        this.userProperties.put(key, number);
                        // Skips the generic put below so the raw value does not replace the stored
                        // number.
                        continue;
                    }
                    this.userProperties.put(key, value);
                }
            } catch (Exception e) {
                ErrorLogger.log((Throwable) e);
            }
        }
    }

    @Override
    public void init() {
        // Any failure during configuration is caught and wrapped in FailureResult, so init does
        // not throw.
        try {
            configureBatching();
        } catch (Throwable th) {
            FailureResult.of(th);
        }
    }

    /**
     * The endpoint is set up before batch size and duration. The batch size check needs the same
     * base URL. A duration of zero or below becomes 3, so 0 gives 3 and 5 stays 5.
     */
    private final void configureBatching() throws Throwable {
        RemoteConfig remoteConfig = this.appService.getRemoteConfig();
        // R.string.perfEventBaseUrl
        String string = this.application.getResources().getString(2131887370);
        long batchingSize = remoteConfig.getLong("analytics_events_batching_size");
        long batchingDuration = remoteConfig.getLong("analytics_events_batching_duration");
        configureEndpoint(string);
        // The long is narrowed to int, so values outside the int range wrap.
        applyBatchSize((int) batchingSize, string);
        if (batchingDuration <= 0) {
            batchingDuration = 3;
        }
        AnalyticsClient.Companion.setBatchingDuration(batchingDuration);
        AnalyticsClient.Companion.setDebugMode(false);
    }

    /**
     * A blank URL or the literal "default" selects the client's default setup; any other string
     * becomes the base URL. Errors the client reports are routed to an AnalyticsErrorHandler built
     * around this tracker.
     */
    private final void configureEndpoint(String baseUrl) throws Throwable {
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(Throwable e) {
                AnalyticsErrorHandler.handle$default(new AnalyticsErrorHandler(AnalyticsEventTracker.this), e, null, 2);
            }
        };
        if (TextUtil.isBlank((CharSequence) baseUrl) || Objects.equals(baseUrl, "default")) {
            AnalyticsClient.Companion.setup(this.application, errorListener);
            return;
        }
        AnalyticsClient.Companion.setupWithBaseUrl(this.application, errorListener, baseUrl);
    }

    /**
     * A batch size of 1 is used only for automator builds aimed at localhost port 3005. Otherwise
     * a positive remote size is kept and anything else becomes 10, so 0 gives 10 and 25 gives 25.
     */
    private static void applyBatchSize(int batchSize, String baseUrl) {
        Boolean isAutomatorBuild = BuildInfo.isAutomatorBuild;
        if (!isAutomatorBuild || !Objects.equals(baseUrl, "http://localhost:3005")) {
            int size = 10;
            if (batchSize > 0) {
                size = batchSize;
            }
            AnalyticsClient.Companion.setBatchingSize(size);
            return;
        }
        AnalyticsClient.Companion.setBatchingSize(1);
    }

    @Override
    public boolean trackEvent(NewEvents event) {
        try {
            if (TrackingCheck.isAllowed(AppSession.getState())) {
                String eventName = event.getEventName();
                if (event.getEventName() != null) {
                    String rawEventName = event.getEventName();
                    // Strips spaces, so "Match Joined" becomes "MatchJoined"; a null name stays
                    // null.
                    eventName = TextUtil.replace$default(rawEventName, " ", "", false, 4);
                }
                if (event.getCategory() != EventCategory.$UNKNOWN) {
                    event.addProperty("category", (Serializable) event.getCategory().getName());
                }
                Map<String, Object> propertiesMap = event.getPropertiesMap();
                // The removal and the category property are applied to the event's own properties
                // before the map is sent.
                propertiesMap.remove("isCodeGenEvent");
                for (Map.Entry<String, Object> entry : this.userProperties.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (propertiesMap.containsKey(key)) {
                        propertiesMap.put(key, value);
                    }
                }
                track(eventName, propertiesMap);
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.log((Throwable) e);
        }
        return true;
    }

    private final void track(String eventName, Map<String, ? extends Object> map) {
        if (!this.migrationEnabled) {
            AnalyticsClient.Companion.logEvent(eventName, map, true);
        }
    }

    /**
     * These overrides hold no state: fetchData and getProperty return null, and setProperty and
     * onLogin do nothing.
     */
    @Override
    public <T> OptionalResult<T> fetchData() {
        return null;
    }

    @Override
    public Object getProperty(AppConstants.EventKeys keys) {
        return null;
    }

    @Override
    public void setProperty(AppConstants.EventKeys key, Object value) {
    }

    @Override
    public void onLogin(AuthResponse authResponse) {
    }
}
