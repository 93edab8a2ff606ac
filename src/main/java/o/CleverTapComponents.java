/*
 * Holds the seventeen collaborators that one SDK instance shares, on top of the Context kept by
 * ComponentBase, behind plain getters and setters. Setters neither validate nor create anything,
 * so each field stays null until its setter runs. The only logic is the deprecated product-config
 * path: getProductConfig lazily builds a CTProductConfigController from several stored fields and
 * caches it in the ProductConfigHolder. Because of that, config, the holder and the device-id
 * provider must all be set before it is called.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.AnalyticsManager;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.inapp.InAppController;
import com.clevertap.android.sdk.product_config.CTProductConfigController;

public class CleverTapComponents extends ComponentBase {

    private AccountId accountId;
    private Preferences preferences;
    private AnalyticsManager analyticsManager;
    private Validator validator;
    private ConfigStore configStore;
    private AdConfig adConfig;

    private CleverTapInstanceConfig config;

    private ProductConfigHolder productConfigHolder;

    private Tracker tracker;

    private FeatureFlags featureFlags;

    private InAppController inAppController;

    private Logger logger;

    private DeviceIdProvider deviceIdProvider;
    private KeyValueCache keyValueCache;
    private EventSink eventSink;

    private PaddingChangeListener paddingChangeListener;

    private SessionData sessionData;

    CleverTapComponents(Context context) {
        super(context);
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    public AccountId getAccountId() {
        return accountId;
    }

    public void setAccountId(AccountId accountId) {
        this.accountId = accountId;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public void setAnalyticsManager(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    public Validator getValidator() {
        return validator;
    }

    /**
     * Package-private, like setAdConfig and setTracker, so only code in package o can replace
     * these three.
     */
    void setValidator(Validator validator) {
        this.validator = validator;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }

    public void setConfigStore(ConfigStore configStore) {
        this.configStore = configStore;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public CleverTapInstanceConfig getConfig() {
        return config;
    }

    public void setConfig(CleverTapInstanceConfig config) {
        this.config = config;
    }

    public ProductConfigHolder getProductConfigHolder() {
        return productConfigHolder;
    }

    public void setProductConfigHolder(ProductConfigHolder productConfigHolder) {
        this.productConfigHolder = productConfigHolder;
    }

    public Tracker getTracker() {
        return tracker;
    }

    void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Makes sure the controller exists, then returns the holder's controller. That stays null if
     * creation was skipped and nothing else set it.
     */
    @Deprecated
    public CTProductConfigController getProductConfig() {

        initProductConfig();

        return getProductConfigHolder().getController();
    }

    public DeviceIdProvider getDeviceIdProvider() {
        return deviceIdProvider;
    }

    public void setDeviceIdProvider(DeviceIdProvider deviceIdProvider) {
        this.deviceIdProvider = deviceIdProvider;
    }

    public InAppController getInAppController() {
        return inAppController;
    }

    public void setInAppController(InAppController inAppController) {
        this.inAppController = inAppController;
    }

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public FeatureFlags getFeatureFlags() {
        return featureFlags;
    }

    public void setFeatureFlags(FeatureFlags featureFlags) {
        this.featureFlags = featureFlags;
    }

    public KeyValueCache getKeyValueCache() {
        return keyValueCache;
    }

    public void setKeyValueCache(KeyValueCache keyValueCache) {
        this.keyValueCache = keyValueCache;
    }

    public EventSink getEventSink() {
        return eventSink;
    }

    public void setEventSink(EventSink eventSink) {
        this.eventSink = eventSink;
    }

    /**
     * Backs the padding-change listener declared by ComponentBase; it is null until
     * setOnPaddingChanged runs.
     */
    @Override
    public PaddingChangeListener getOnPaddingChanged() {
        return paddingChangeListener;
    }

    @Override
    void setOnPaddingChanged(PaddingChangeListener listener) {
        this.paddingChangeListener = listener;
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    public void setSessionData(SessionData sessionData) {
        this.sessionData = sessionData;
    }

    @Deprecated
    private void initProductConfig() {
        // When getConfig().HaptikSDK$e() returns true, no controller is created and only a message
        // is logged.
        if (!getConfig().HaptikSDK$e()) {
            // Creation happens once: a controller already in the holder is kept, so repeated calls
            // reuse it.
            if (getProductConfigHolder().getController() == null) {

                // config is the same field getConfig returns; the tag is its valueOf() text
                // followed by ":async_deviceID".
                String tag = config.valueOf() + ":async_deviceID";
                String message = "Initializing Product Config with device Id = " + getDeviceIdProvider().getDeviceId();
                getConfig().HaptikSDK$d().Instrument(tag, message);

                // Built from the inherited context and the stored device-id provider, config,
                // analytics manager, tracker and ad config, read at this moment.
                CTProductConfigController controller = ProductConfigFactory.create(
                        context,
                        getDeviceIdProvider(),
                        getConfig(),
                        analyticsManager,
                        tracker,
                        adConfig
                );
                getProductConfigHolder().setController(controller);
            }
        } else {
            getConfig().HaptikSDK$d().values(getConfig().valueOf(), "Product Config is not enabled for this instance");
        }
    }
}
