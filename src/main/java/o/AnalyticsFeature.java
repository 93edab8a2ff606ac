/*
 * Shared base for app features. It reads login, onboarding and user values from local preferences,
 * looks up game configs and remote flags through the service provider, and forwards analytics
 * events to the event service with the active game config attached. It also uploads files with
 * blocking PUT requests. mapError turns a Throwable into an ErrorFeatureResponse: the policy file
 * is loaded lazily into static fields, policies are picked by endpoint substring and then by
 * message code or HTTP code range, and a message comes from default messages, the error model or a
 * fallback string. Two PublishSubjects let callers subscribe to flow state and feature updates.
 */
package o;

import android.net.Uri;

import com.app.dream11.core.ApiErrorPolicy;
import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.core.ErrorPolicies;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.DefaultErrorMessage;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.StateErrorMessage;
import com.app.dream11.utils.NameValuePair;
import com.app.dream11.utils.Strings;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import shared.EventServices;
import shared.GameConfigService;
import shared.ServiceProvider;

public class AnalyticsFeature {
    public static final String ALL = "ALL";
    /**
     * Preference key read by isPhoneBookSynced.
     */
    public static String PREF_IS_SYNCED = "pref_is_synced";
    /**
     * Maps an endpoint substring to its policies, plus the ALL key for policies that apply to
     * every endpoint. It is static, so prepareApiPolicyMap fills it once when the policy file
     * first loads, and every instance shares it.
     */
    private static Map<String, List<ApiErrorPolicy>> apiErrorPolicies = new HashMap<>();
    /**
     * Loaded lazily from errorpolicy.json by getErrorPolicies. While it stays null, each mapError
     * call tries the load again.
     */
    private static ErrorPolicies errorPolicies;
    /**
     * Static, so the login-selection flag set through one instance is seen by every instance.
     */
    private static boolean isUserFromLoginSelection;
    protected final LocalDatabase database;
    protected FeatureLogger logger = new FeatureLogger(this);
    public IAppDataProvider dataProvider;
    public PlatformServices platformServices;
    public ServiceProvider serviceProvider;
    private final GameConfigService gameConfigService;
    /**
     * Maps an endpoint to a message. It is used only to replace the message for 5xx responses in
     * getErrorFeatureResponse.
     */
    private HashMap<String, String> errorMessages;
    /**
     * Returned as an Observable by subcribeFlowStateChange. Being a PublishSubject, it gives
     * subscribers only the items emitted after they subscribe.
     */
    private PublishSubject<FlowState> flowStatePublishSubject = PublishSubject.create();
    /**
     * Fed by postFeatureUpdate and read through subscribeFeatureUpdate, with the same
     * only-later-items behaviour.
     */
    private PublishSubject<FeatureUpdate> featureUpdatePublishSubject = PublishSubject.create();
    private final EventServices eventService;

    /**
     * The database comes from the data provider's device and the other services from the service
     * provider. The errorMessages map is fetched once per instance.
     */
    public AnalyticsFeature(IAppDataProvider dataProvider, ServiceProvider serviceProvider) {
        this.errorMessages = ApiErrorMessages.getMessages();
        this.dataProvider = dataProvider;
        this.serviceProvider = serviceProvider;
        this.database = dataProvider.getDevice().getDatabase();
        this.platformServices = serviceProvider.getPlatformServices();
        this.gameConfigService = serviceProvider.getGameConfigService();
        this.eventService = serviceProvider.getEventService();
    }

    /**
     * Builds a body from the content Uri through the application context and PUTs it to the URL in
     * str. execute() blocks the calling thread for up to the 120-second connect, write and read
     * timeouts. On Android's main thread the network call is rejected, which lands in the catch.
     * Returns true only for a 2xx response; any exception yields false instead of propagating.
     */
    public Boolean uploadFileViaUri(Uri uri, String str) {
        RequestBody body = CommonUtils.createUriRequestBody(DreamApplication.getAppContext(), uri);
        Request request = new Request.Builder().url(str).put(body).build();
        // A new client is built for every upload, so these long timeouts apply only to this
        // request and it shares no connection pool with other clients.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        try {
            return Boolean.valueOf(client.newCall(request).execute().isSuccessful());
        } catch (Exception unused) {
            return Boolean.valueOf(false);
        }
    }

    /**
     * Same flow as uploadFileViaUri, except the body is built from the file's path. A false result
     * covers both a non-2xx response and any thrown exception.
     */
    public Boolean uploadFile(File file, String str) {
        RequestBody body = CommonUtils.createFileRequestBody(file.getPath());
        Request request = new Request.Builder().url(str).put(body).build();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        try {
            return Boolean.valueOf(client.newCall(request).execute().isSuccessful());
        } catch (Exception unused) {
            return Boolean.valueOf(false);
        }
    }

    public Observable<FlowState> subcribeFlowStateChange() {
        return this.flowStatePublishSubject;
    }

    /**
     * Login selection takes precedence. If both flags are true the result is LaunchScreen,
     * onboarding alone gives RafOnb, and neither gives an empty string.
     */
    public String getUserFlowValue() {
        String str = isOnBoarding() ? "RafOnb" : "";
        return isUserFromLoginSelection() ? "LaunchScreen" : str;
    }

    /**
     * The remote disable_onboarding flag overrides the stored preference. While that flag is on,
     * setIsOnBoarding(true) has no visible effect here.
     */
    public boolean isOnBoarding() {
        if (this.serviceProvider.getConfig().getBoolean("disable_onboarding")) {
            return false;
        }
        return this.database.getPreferences().getBoolean("shouldShowOnboarding", false);
    }

    public void setIsOnBoarding(boolean z) {
        this.database.getPreferences().putBoolean("shouldShowOnboarding", z);
    }

    public boolean isUserFromLoginSelection() {
        return isUserFromLoginSelection;
    }

    /**
     * Writes the static field, so the change reaches every instance.
     */
    public void setIsUserFromLoginSelection(boolean z) {
        isUserFromLoginSelection = z;
    }

    public GameConfig getActiveGameConfig() {
        return this.gameConfigService.getActiveGameConfig();
    }

    @Deprecated
    public Observable<GameConfig> getActiveGameConfigs() {
        // Observable.create defers the config lookup until subscription. Each subscriber gets
        // either one config followed by completion, or an error sent after a log event.
        return Observable.create(emitter -> {
            GameConfig config = this.gameConfigService.getActiveGameConfig();
            if (config != null) {
                emitter.onNext(config);
                emitter.onComplete();
                return;
            }
            Exception exc = new Exception("getActiveGameConfig is null");
            pushLogsDataHighway("BaseFeature", "getActiveGameConfig is null");
            emitter.onError(exc);
        });
    }

    /**
     * Counts as logged in only when both the auth token and the session id are non-empty; if
     * either is missing the result is false.
     */
    public boolean isUserLoggedIn() {
        PreferenceStore preferences = this.database.getPreferences();
        return (CommonUtils.isEmpty(preferences.getAuthToken()) || CommonUtils.isEmpty(preferences.getSessionId())) ? false : true;
    }

    public boolean isMobileNumberVerified() {
        return this.database.getPreferences().getBoolean("is_mobile_number_phone_verified", false);
    }

    @Deprecated
    protected Observable<GameConfig> getActiveGameObservable() {
        return getActiveGameConfigs();
    }

    /**
     * Returns null unless the JSON object is non-null and str contains the text utm. Properties
     * come from the JSON's utm_* keys, where optString gives an empty string for an absent key,
     * and landingPage is the path of str; for example, str /promo?utm_source=a gives /promo. Any
     * exception while parsing or building is swallowed and yields null.
     */
    public NewEvents getLandingSourceEvent(String str, boolean z, JSONObject jSONObject) {
        try {
            Uri parse = Uri.parse(str);
            if (jSONObject == null || str == null || !str.contains("utm")) {
                return null;
            }
            NewEvents newEvents = new NewEvents("Campaign Landing", EventCategory.UNCATEGORIZED);
            newEvents.addProperty("landingSource", jSONObject.optString("utm_source"));
            newEvents.addProperty("landingMedium", jSONObject.optString("utm_medium"));
            newEvents.addProperty("landingContent", jSONObject.optString("utm_content"));
            newEvents.addProperty("landindCampaign", jSONObject.optString("utm_campaign"));
            newEvents.addProperty("landingTerm", jSONObject.optString("utm_term"));
            newEvents.addProperty("landingRefId", jSONObject.optString("utm_ref"));
            newEvents.addProperty("additionalInfo", str);
            newEvents.addProperty("landingPage", parse.getPath());
            newEvents.addProperty("isLoggedIn", Boolean.valueOf(z));
            return newEvents;
        } catch (Exception unused) {
            return null;
        }
    }

    public String getStringById(int i, Object... objArr) {
        return this.platformServices.getFormattedString(i, objArr);
    }

    public String getStringById(int i) {
        return this.platformServices.getString(i);
    }

    public ErrorModel getDefaultErrorModel() {
        return new ErrorModel(Strings.DefaultError.get(this));
    }

    /**
     * getErrorPolicies is called first so the policy file is loaded and the static map is filled
     * before the lookups below read it. A message-code match wins over an HTTP-code match. For
     * example, msgCode E1 with HTTP 503 first looks for a policy whose msgCode equals E1 ignoring
     * case, and only if none exists looks for a 500-599 range policy with an empty or ALL msgCode.
     */
    public ErrorFeatureResponse mapError(Throwable th) {
        getErrorPolicies();
        ErrorModel errorModel = getErrorModel(th);
        List<ApiErrorPolicy> applicableErrorPoliciesForApi = getApplicableErrorPoliciesForApi(errorModel.getError().getApiEndPoint());
        ApiErrorPolicy errorPolicyForMsgCode = getErrorPolicyForMsgCode(applicableErrorPoliciesForApi, errorModel.getError().getMsgCode());
        if (errorPolicyForMsgCode == null) {
            errorPolicyForMsgCode = getErrorPolicyForHttpCode(applicableErrorPoliciesForApi, errorModel.getError().getHttpCode());
        }
        return getErrorFeatureResponse(errorPolicyForMsgCode, errorModel);
    }

    public Observable<FeatureUpdate> subscribeFeatureUpdate() {
        return this.featureUpdatePublishSubject;
    }

    /**
     * Delivered to every current subscriber of subscribeFeatureUpdate; with no subscriber the
     * update is dropped.
     */
    public void postFeatureUpdate(FeatureUpdate featureUpdate) {
        this.featureUpdatePublishSubject.onNext(featureUpdate);
    }

    /**
     * Returns 0 when no user id is stored.
     */
    public int getUserId() {
        return this.database.getPreferences().getInt("user_id", 0);
    }

    public String getUserTeamName() {
        return this.database.getPreferences().getString("team_name", "");
    }

    /**
     * Groups policies by apiUrl, skipping empty urls. Policies that share a url keep file order in
     * one list. It runs only from getErrorPolicies right after a load, because running it again
     * would append duplicates to the static lists.
     */
    private void prepareApiPolicyMap() {
        ErrorPolicies policies = errorPolicies;
        if (policies != null && policies.getApiErrorPolicies() != null) {
            for (ApiErrorPolicy next : errorPolicies.getApiErrorPolicies()) {
                if (!CommonUtils.isEmpty(next.getApiUrl())) {
                    if (apiErrorPolicies.containsKey(next.getApiUrl())) {
                        apiErrorPolicies.get(next.getApiUrl()).add(next);
                    } else {
                        List<ApiErrorPolicy> arrayList = new ArrayList<>();
                        arrayList.add(next);
                        apiErrorPolicies.put(next.getApiUrl(), arrayList);
                    }
                }
            }
        }
    }

    private ErrorPolicies getErrorPolicies() {
        if (errorPolicies == null) {
            // If loadJson returns null, errorPolicies stays null, prepareApiPolicyMap does
            // nothing, and the next call retries the load.
            errorPolicies = this.database.loadJson("errorpolicy.json", ErrorPolicies.class);
            prepareApiPolicyMap();
        }
        return errorPolicies;
    }

    public ErrorModel getErrorModel(Throwable th) {
        return ErrorMapper.getInstance().toErrorModel(th);
    }

    /**
     * The endpoint is lowercased and tested against each key as a substring. When more than one
     * key matches, HashMap iteration order decides which one wins. Matched policies are added
     * before the ALL policies, so the first-match searches below prefer the endpoint-specific
     * ones.
     */
    private List<ApiErrorPolicy> getApplicableErrorPoliciesForApi(String str) {
        List<ApiErrorPolicy> arrayList = new ArrayList<>();
        if (str == null) {
            str = "";
        }
        Map<String, List<ApiErrorPolicy>> map = apiErrorPolicies;
        String matchedUrl = "";
        if (map != null) {
            for (String next : map.keySet()) {
                if (str.toLowerCase().contains(next)) {
                    matchedUrl = next;
                    break;
                }
            }
            if (apiErrorPolicies.containsKey(matchedUrl)) {
                arrayList.addAll(apiErrorPolicies.get(matchedUrl));
            }
            if (apiErrorPolicies.containsKey(ALL)) {
                arrayList.addAll(apiErrorPolicies.get(ALL));
            }
        }
        return arrayList;
    }

    /**
     * Returns the first policy in list order whose msgCode equals str ignoring case. An empty list
     * or an empty code gives null.
     */
    private ApiErrorPolicy getErrorPolicyForMsgCode(List<ApiErrorPolicy> list, String str) {
        if (!CommonUtils.isNotEmpty(list) || CommonUtils.isEmpty(str)) {
            return null;
        }
        for (ApiErrorPolicy next : list) {
            if (str.equalsIgnoreCase(next.getMsgCode())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Picks the first policy whose inclusive code range holds i and whose msgCode is null, empty
     * or ALL, so policies tied to a specific code never match here. Example: i = 503 matches a
     * 500-599 policy with msgCode ALL but skips one with msgCode E1.
     */
    private ApiErrorPolicy getErrorPolicyForHttpCode(List<ApiErrorPolicy> list, int i) {
        if (!CommonUtils.isNotEmpty(list)) {
            return null;
        }
        for (ApiErrorPolicy next : list) {
            if (next.getCodeRange().getLowerBound() <= i && next.getCodeRange().getUpperBound() >= i) {
                String msgCode = next.getMsgCode();
                boolean z = false;
                if (msgCode == null || msgCode.isEmpty()) {
                    z = true;
                }
                if (z || msgCode.equalsIgnoreCase(ALL)) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Message precedence runs in this order: a default message for the policy's action, then one
     * built from the error model, then a string resource with a blank code. The fallback branch
     * also resets the action to SHOW_ERROR_MESSAGE, and a 5xx override from errorMessages finally
     * replaces whichever message was chosen.
     */
    private ErrorFeatureResponse getErrorFeatureResponse(ApiErrorPolicy apiErrorPolicy, ErrorModel errorModel) {
        ErrorMessage errorMessage;
        ErrorFeatureResponse response = new ErrorFeatureResponse();
        if (apiErrorPolicy != null && errorModel != null) {
            errorMessage = getDefaultErrorMessage(errorModel, apiErrorPolicy.getActionEnum());
            if (errorMessage == null) {
                errorMessage = ErrorMessage.createFromErrorModel(errorModel);
            }
            response.setHandledByPolicy(true);
            response.setAction(apiErrorPolicy.getActionEnum());
        } else if (errorModel != null) {
            errorMessage = ErrorMessage.createFromErrorModel(errorModel);
            response.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        } else {
            errorMessage = null;
        }
        if (errorMessage == null) {
            // Used when no message could be built; the message has an empty code and a text taken
            // from an app string resource.
            errorMessage = new ErrorMessage("", this.dataProvider.getDevice().getContext().getString(2131887536));
            response.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        }
        // Endpoint and status are copied whenever the model carries an error, whether or not a
        // policy matched.
        if (!(errorModel == null || errorModel.getError() == null)) {
            response.setEndpoint(errorModel.getError().getApiEndPoint());
            response.setStatusCode(errorModel.getError().getHttpCode());
        }
        // Server errors (5xx) on endpoints with a configured message use that message instead
        if (!(errorModel == null || errorModel.getError() == null || errorModel.getError().getApiEndPoint() == null || errorModel.getError().getApiEndPoint().isEmpty() || !this.errorMessages.containsKey(errorModel.getError().getApiEndPoint()) || errorModel.getError().getHttpCode() < 500 || errorModel.getError().getHttpCode() > 599)) {
            // Example: HTTP 503 on an endpoint listed in errorMessages takes the listed text,
            // while 499 or 600 keeps the earlier message.
            errorMessage = new ErrorMessage("", this.errorMessages.get(errorModel.getError().getApiEndPoint()));
        }
        response.setData(errorMessage);
        return response;
    }

    /**
     * Scans the default messages whose code range holds the HTTP code and returns a message tied
     * to the given action. The break leaves only the action loop, so the scan goes on and a later
     * matching entry replaces an earlier one. Returns null when nothing matches or no policies are
     * loaded.
     */
    private ErrorMessage getDefaultErrorMessage(ErrorModel errorModel, ErrorActionEnum errorActionEnum) {
        ErrorPolicies policies = getErrorPolicies();
        ErrorMessage errorMessage = null;
        if (policies != null) {
            for (DefaultErrorMessage next : policies.getDefaultMessages()) {
                if (next.getCodeRange() != null && next.getCodeRange().getLowerBound() <= errorModel.getError().getHttpCode() && next.getCodeRange().getUpperBound() >= errorModel.getError().getHttpCode()) {
                    List<StateErrorMessage> messages = next.getMessages();
                    if (messages != null) {
                        for (StateErrorMessage stateMessage : messages) {
                            if (stateMessage != null) {
                                for (ErrorActionEnum action : stateMessage.getActionEnums()) {
                                    if (action == errorActionEnum) {
                                        errorMessage = stateMessage.getMessage();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return errorMessage;
    }

    public void shareText(String str, String str2) {
        this.platformServices.shareText(str, str2);
    }

    /**
     * The active game config is looked up on each call and sent with the event. The varargs
     * trackers become a list, which is empty when none are passed.
     */
    public void trackEvent(NewEvents newEvents, EventTracker... trackerArr) {
        this.eventService.trackEvent(newEvents, getActiveGameConfig(), Arrays.asList(trackerArr));
    }

    public void trackEvent(TrackableEvent trackableEvent, EventTracker... trackerArr) {
        this.eventService.trackCustomEvent(trackableEvent, getActiveGameConfig(), Arrays.asList(trackerArr));
    }

    public void trackCodegenEvent(NewEvents newEvents, EventTracker... trackerArr) {
        this.eventService.trackCodegenEvent(newEvents, getActiveGameConfig(), Arrays.asList(trackerArr));
    }

    /**
     * Trackers are accepted but not passed on; only the name reaches the event service.
     */
    public void setScreenName(String str, EventTracker... trackerArr) {
        this.eventService.setScreenName(str);
    }

    /**
     * A null database gives false. An absent user_id reads as 0, so isSelfProfile(0) is true when
     * no id is stored.
     */
    public boolean isSelfProfile(int i) {
        LocalDatabase db = this.database;
        return db != null && i == db.getPreferences().getInt("user_id", 0);
    }

    public void setActiveGame(String str) {
        this.serviceProvider.getGameConfigService().setActiveGame(str);
    }

    public GameConfig getGameByWlsId(String str) {
        return this.serviceProvider.getGameConfigService().getGameByWlsId(str);
    }

    public List<GameConfig> getGames() {
        return this.serviceProvider.getGameConfigService().getGames();
    }

    public GameConfig getGameByWlsSlug(String str) {
        return this.serviceProvider.getGameConfigService().getGameByWlsSlug(str);
    }

    public Observable<List<GameConfig>> getGamesObservable() {
        return this.serviceProvider.getGameConfigService().getGamesObservable();
    }

    public String getCurrentScreenName() {
        return this.eventService.getCurrentScreenName();
    }

    public String getActiveScreenNameForCLEvents() {
        return this.eventService.getActiveScreenNameForCLEvents();
    }

    public GameConfig getGameByGameId(String str) {
        return this.serviceProvider.getGameConfigService().getGameByGameId(str);
    }

    /**
     * Requires an active game config, since the result is dereferenced directly.
     */
    public String getSite() {
        return getActiveGameConfig().getWLSSlug();
    }

    public boolean isDreamTeamEnabled() {
        GameConfig activeGameConfig = getActiveGameConfig();
        return activeGameConfig != null && activeGameConfig.isDreamTeamEnabled();
    }

    /**
     * Requires an active game config, since the result is dereferenced directly.
     */
    public String getGameId() {
        return getActiveGameConfig().getGameId();
    }

    /**
     * Each true result also applies the remote disabled_languages list to the locale manager, so
     * every call with the flag on repeats that side effect.
     */
    public boolean isLocalisationEnabled() {
        boolean enabled = this.serviceProvider.getConfig().getBoolean("is_localisation_enabled");
        if (enabled) {
            LocaleManagerImpl.getInstance().disableLocales(this.dataProvider.getDevice().getContext(), getDisabledLanguages());
        }
        return enabled;
    }

    public List<String> getDisabledLanguages() {
        return this.serviceProvider.getConfig().getObject("disabled_languages", ArrayList.class);
    }

    public boolean shouldSendBackgroundActivityEvent() {
        return this.serviceProvider.getConfig().getBoolean("should_send_bkg_activity_event");
    }

    /**
     * Splits the comma-separated remote value into a mutable list. For example, 1,5,9 gives [1, 5,
     * 9], an empty value gives a list holding one empty string, and spaces around commas are kept.
     */
    public List<String> getBannedStateIds() {
        return new ArrayList<>(Arrays.asList(this.serviceProvider.getConfig().getString("banned_state_ids_list").split(",")));
    }

    public boolean isHaptikInitEnable() {
        return this.serviceProvider.getConfig().getBoolean("is_haptik_init_enable");
    }

    public boolean shouldRemoveNonAsciiChar() {
        return this.serviceProvider.getConfig().getBoolean("remove_unsafe_char");
    }

    /**
     * True only when both the remote config flag and the app service feature flag of the same name
     * are on.
     */
    public boolean isRNBottomTabsEnabled() {
        return this.serviceProvider.getConfig().getBoolean("is_rn_bottom_tabs_side_drawer_enabled") && this.serviceProvider.getAppService().isFeatureEnabled("is_rn_bottom_tabs_side_drawer_enabled");
    }

    public boolean isPhoneBookSynced() {
        return this.dataProvider.getDevice().getDatabase().getPreferences().getBoolean(PREF_IS_SYNCED, false);
    }

    /**
     * Returns the value of the first utm_source pair whose value is non-null in the stored UTM
     * params. It returns an empty string when there is no such pair or when reading the params
     * throws.
     */
    public String getUtmRedirection() {
        String str = "";
        try {
            UTMParams params = new AttributionManager().getUtmStore().getUtmParams();
            if (params != null) {
                for (NameValuePair next : params.getNamedValuePair()) {
                    if (next.getName().equals("utm_source") && next.getValue() != null) {
                        return next.getValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Inverts the system setting, so the result is true when notifications are turned off for the
     * app.
     */
    public Boolean isNotificationUnsubscribed() {
        return Boolean.valueOf(!androidx.core.app.NotificationManagerCompat.from(this.dataProvider.getDevice().getContext()).areNotificationsEnabled());
    }

    public Long getTokenReqCoolOffPeriodInMillis() {
        return this.serviceProvider.getConfig().getLong("token_req_cool_off_in_millis");
    }

    public String getAppSHA1() {
        // Hashes the app identity parts joined with "###"
        return this.dataProvider.getDevice().sha1(this.dataProvider.getDevice().getPackageName() + "###" + this.dataProvider.getDevice().getVersionName() + "###" + this.dataProvider.getDevice().getVersionCode() + "###" + this.dataProvider.getDevice().getSigningSignature());
    }

    /**
     * Wraps the source and message into a log event and sends it through trackEvent with no
     * trackers. getActiveGameConfigs uses it to log a missing config.
     */
    public void pushLogsDataHighway(String str, String str2) {
        trackEvent(new DataHighwayLogEvent(new LogMessage(str2), new LogSource(str)));
    }
}
