/*
 * Sets up the app in the main process and gives the rest of the app static access to it. onCreate
 * records the start time and stops early for the push process, the process ProcessUtils flags
 * first and isolated mode. Otherwise it sets up the device, the bug-reporting SDK, fetch
 * listeners, native libraries and activity tracking, then builds the service graph in
 * initDependencies, which ends by marking the session started. A lifecycle callback counts started
 * activities; the first start and the last stop drive foreground and background events and session
 * refresh. Feature gates come from the device's ConfigStore, which the fetch listeners rewrite
 * whenever remote config or experiments report a status.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.multidex.MultiDex;

import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.CodePush;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.garmeza.react.InstaBugInvocationEvent;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.ActivityTracker;
import common.AppLogger;
import common.AnalyticsTracker;
import common.AnimationAssetLoader;
import common.AppBackgroundEvent;
import common.AppComponent;
import common.AppForegroundEvent;
import io.reactivex.schedulers.Schedulers;
import common.AsyncPreferences;
import common.BackgroundTask;
import common.BuildFlagProvider;
import common.BuildFlags;
import common.ComponentEventListener;
import common.ConfigStore;
import common.ConfigurationParams;
import common.CoreComponent;
import common.CoreComponentProvider;
import common.CoreComponents;
import common.DefaultLogoutManager;
import common.DefaultTargetHolder;
import common.Device;
import common.DeviceInitializer;
import common.DisplaySettings;
import common.EarlyStartup;
import common.ErrorReporter;
import common.EventContext;
import common.EventPayload;
import common.EventStream;
import common.ExperimentFetcher;
import common.FetchCompletionHandler;
import common.Infrastructure;
import javax.inject.Inject;
import common.InstabugInitializer;
import common.IsolatedMode;
import common.LatestValueSubject;
import common.LaunchTimeMarkers;
import common.LaunchTimeStore;
import common.LoadTimeRecorder;
import common.LogoutManager;
import common.NoResult;
import common.PerfTracer;
import common.PeriodicTask;
import common.ReactApplicationInitializer;
import common.ReactEvents;
import common.ReactRootConfig;
import common.ReactivePlugins;
import io.reactivex.plugins.RxJavaPlugins;
import common.RemoteConfigFetcher;
import common.SignupDataHolder;
import common.StartupTracer;
import common.TargetHolder;
import common.TaskRunner;
import common.ThrowingConsumer;
import common.TimeUtils;

/**
 * Acts as the process-wide provider for the core component, React Native host, launch-time
 * markers, build flags and clock. Static accessors reach it through the instance field, so they
 * work only after onCreate has stored it.
 */
public class DreamApplication extends Application implements CoreComponentProvider, ReactApplication, ReactMarker.MarkerListener, LaunchTimeMarkers, ComponentEventListener, BuildFlagProvider, lib.ContentDescriptionProvider, lib.SyncClock, shared.LoggingApplication {

    private DefaultTargetHolder targetHolder;
    private LogoutManager logoutHolder;
    private CoreComponent coreComponent;
    private AppComponent appComponent;
    private AnimationAssetLoader animationLoader;

    private SignupDataHolder signupDataHolder;
    @Inject
    Infrastructure infrastructure;
    private ReactApplication reactApplication;


    /**
     * Assigned early in onCreate and cleared in onTerminate; static helpers such as appResources
     * dereference it directly and throw NullPointerException while it is null.
     */
    private static DreamApplication instance;

    public static Boolean flagEnabled = false;
    /** The app was opened from an offers link. */
    public static boolean isOfferDeepLink;
    // Cleared once the session has started
    private final List<Object> pendingCallbacks = new ArrayList<>();
    /**
     * Drained by flushPendingMarkers, and only after logoutPending has become true.
     */
    private final List<Object> pendingMarkers = new ArrayList<>();

    // Emits true once the session has started
    LatestValueSubject<Boolean> sessionSubject = LatestValueSubject.create();

    /**
     * Set to true only inside logMarker's main-thread task, after React Native reports the end of
     * the JS bundle run; flushPendingMarkers checks it through isLogoutPending.
     */
    private boolean logoutPending = false;

    /**
     * Static and shared by isSessionStarted, isReady and isInitialized; markSessionStarted sets it
     * and nothing in this class resets it.
     */
    private static boolean sessionStarted = false;
    /**
     * Lazy caches filled on first read by isAnimationEnabled and readAsyncPrefFlag; they are not
     * re-read for the rest of the process, so later config changes apply on the next launch.
     */
    private Boolean animationCache = null;
    private Boolean asyncPrefsCache = null;
    /**
     * Set at the very top of onCreate so the APP_LAUNCH_START load time covers everything that
     * follows.
     */
    public static Long appStartTime = 0L;

    /**
     * True when an activity is created while none is started, which marks a launch straight into
     * an activity. It suppresses the foreground event, triggers a session refresh on the first
     * start, and is reset when the last activity stops.
     */
    private boolean urlLaunched;
    public ActivityTracker activityTracker;
    /**
     * Counts started minus stopped activities, so a value above zero means some activity is
     * visible.
     */
    int activityCount;

    /**
     * Keeps activityTracker pointed at the latest created, started or resumed activity and
     * forwards resume, pause and stop to signupDataHolder when one is set.
     */
    private final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityTracker.setCurrentActivity(activity);
            // activityCount only moves in onActivityStarted, so on a cold start the first
            // onActivityCreated still sees 0 and sets urlLaunched.
            if (!hasActiveActivities()) {
                urlLaunched = true;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityTracker.setCurrentActivity(activity);
            // The count must be incremented before trackImpression and maybeTrackForeground
            // because both act only when it equals 1. Cold start: created (count 0, urlLaunched
            // true), then started (count 1) writes the impression, skips the foreground event and
            // refreshes the session. Returning to a live activity: started takes the count from 0
            // to 1 with urlLaunched false, so the foreground event fires and no refresh happens.
            activityCount++;
            trackImpression();
            maybeTrackForeground();
            if (urlLaunched && activityCount == 1) {
                ServiceFactory.getInstance().getSessionServices().getSessionManager().get().refreshSession();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityTracker.setCurrentActivity(activity);
            if (signupDataHolder != null) {
                signupDataHolder.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (signupDataHolder != null) {
                signupDataHolder.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Decrement first so onBackgrounded sees 0 when the last visible activity stops.
            activityCount--;
            onBackgrounded();
            if (signupDataHolder != null) {
                signupDataHolder.onActivityStopped(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


    @Override
    public void onCreate() {
        appStartTime = System.currentTimeMillis();
        if (BuildFlags.STARTUP_TRACING) {
            StartupTracer tracer = StartupTracer.INSTANCE;
        }
        super.onCreate();
        // Stored before shouldSkipInit so that even the early-return process paths can use the
        // static accessors.
        instance = this;

        if (!IsolatedMode.INSTANCE.isActive()) {
            EarlyStartup.run();
        }

        // For the skipped processes nothing below runs: no lifecycle callbacks, no activityTracker
        // and no dependency graph.
        if(shouldSkipInit()) {
            return;
        }

        // initInstabug reads its flags from this device's config store, so the device must exist
        // first.
        Device provider = DeviceInitializer.initialize(instance);

        initInstabug(provider);
        registerFetchListeners();

        // React Native's native libraries have to be loaded through SoLoader before any React host
        // is used.
        SoLoader.init(this, false);

        ReactRootConfig.setRootViewId(2131362630);

        activityTracker = new ActivityTracker();
        // Registered only after activityTracker exists, since every callback dereferences it.
        registerActivityLifecycleCallbacks(activityCallbacks);
        if (!BuildFlags.SKIP_ISOLATED_SETUP) {
            IsolatedMode.INSTANCE.setUp(provider);
        }
        initDependencies();
        // Off the main thread, caches the system 24-hour setting for TimeUtils and starts a
        // PeriodicTask that fires at once and then every 2 hours on the io scheduler.
        BackgroundTask.fromAction(() -> {
                TimeUtils.setUse24HourFormat(DateFormat.is24HourFormat(this));
                EventStream.interval(0L,
                        2L, TimeUnit.HOURS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new PeriodicTask(this));
        })
                .runOn(Schedulers.io())
                .start();

        setupRxLockdown();

        PerfTracer.INSTANCE.mark("D11_APP_CREATE");
        PerfTracer.INSTANCE.flush();
        // Repository validation runs in the background after the graph is built, because it needs
        // appComponent.
        TaskRunner.runInBackground(this::proxyCallback);
    }

    public static DreamApplication getInstance() {
        return instance;
    }

    /**
     * Returns the current activity when there is one that is not finishing, and otherwise the
     * application context. It depends on activityTracker, which exists only after full
     * main-process startup.
     */
    public static Context getAppContext() {
        if (instance.getCurrentActivity() != null && !instance.getCurrentActivity().isFinishing()) {
            return instance.getCurrentActivity();
        }
        return instance.getApplicationContext();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        app.ForegroundSyncMonitor.getInstance().release();
        instance = null;
    }

    public static Resources appResources() {
        return instance.getResources();
    }

    public static DownloadManager getDownloadManager() {
        return (DownloadManager) instance.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void preloadRepository() throws Exception {
        appComponent.getAppRepository().preload();
    }

    /**
     * Passed to TaskRunner as a background job from onCreate; the return value carries no result.
     */
    public NoResult proxyCallback() {
        appComponent.getAppRepository().validate();
        return null;
    }

    /**
     * Installs the global Rx error handler through ReactivePlugins only while RxJavaPlugins is not
     * locked down; once locked, handlers cannot be changed, so the lockdown is reported instead.
     */
    public void setupRxLockdown() {
        if (!RxJavaPlugins.isLockdown()) {

            ReactivePlugins.setErrorHandler(
                    new ThrowingConsumer() {
                @Override
                public void accept(Object o) throws Exception {
                }
            });

        } else {
            String msg = "RxJavaPlugins LockDown";
            ErrorReporter.report(msg);
        }
    }

    /**
     * Works out the SDK's switches from stored config. React Native reporting needs both
     * instabug_rn_ff_enabled and instabug_rn_drs_enabled before the native flag is consulted; for
     * example ff true and drs false gives false whatever the native flag says. Bug reporting needs
     * both of its flags. A missing user id becomes the string "-1". Any Throwable is printed and
     * swallowed, so startup carries on without the SDK.
     */
    private void initInstabug(Device p){
        try {
            ConfigStore remoteConfig = p.getStorage().getConfigStore();
            String userId = remoteConfig.getInt("user_id", -1) + "";
            boolean isRNFlagEnabled = remoteConfig.getBoolean("instabug_rn_ff_enabled", false);
            boolean isRNDrsEnabled = remoteConfig.getBoolean("instabug_rn_drs_enabled", false);
            boolean isRNInstabugEnabled = isRNFlagEnabled && isRNDrsEnabled ? remoteConfig.getBoolean("is_native_instabug_enabled", false) : false;
            boolean isBugReportingEnabled = remoteConfig.getBoolean("is_instabug_bug_reporting_ff_enabled", false) && remoteConfig.getBoolean("is_instabug_bug_reporting_DRS_enabled", false);
            boolean isInstabugEventTrackingEnabled = remoteConfig.getBoolean("is_instabug_event_enabled",false);
            boolean isInstabugNetworkInterceptorEnabled = remoteConfig.getBoolean("is_instabug_network_interceptor_enabled",false);
            boolean isNativeNonFatalEnabled = remoteConfig.getBoolean("is_instabug_native_non_fatal_enabled",false);

            Map<String, String> fields = new HashMap<>();
            fields.put("userId", userId);

            String tagLabel = getInfoUpdateLabel(remoteConfig);
            InstabugInitializer.INSTANCE.init(this, "YOUR_INSTABUG_TOKEN", InstaBugInvocationEvent.NONE, fields, tagLabel, isInstabugEventTrackingEnabled,isInstabugNetworkInterceptorEnabled, isNativeNonFatalEnabled,isRNInstabugEnabled, isBugReportingEnabled);
        } catch(Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Parses the INFO_UPDATE JSON into a CodePush and returns its label only when the payload's
     * app version equals the literal checked below. A missing or unparsable value, or any other
     * version, yields null.
     */
    private static String getInfoUpdateLabel(ConfigStore remoteConfig) {
        try {
            String codePushString = remoteConfig.getString("INFO_UPDATE", "");
            CodePush codePush = new Gson().fromJson(codePushString, CodePush.class);
            if (codePush != null && codePush.getAppVersion() != null && codePush.getAppVersion().equals("5.21.2"))
                return codePush.getLabel();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The first matching process kind wins; only the push process gets a device set up before
     * returning, and isolated mode is started instead of normal init.
     */
    private boolean shouldSkipInit(){
        // Initialisation is skipped in the Xiaomi process
        if (ProcessUtils.isXIAOMIProcess()) {
            return true;
        }

        // Minimal dependency init for the push process
        else if (ProcessUtils.isPushProcess()) {
            DeviceInitializer.initialize(this);
            return true;
        }

        else if(IsolatedMode.INSTANCE.isActive()){
            IsolatedMode.INSTANCE.start(this);
            return true;
        }

        return false;
    }

    public boolean shouldEnableCertTransparency() {
        return checkCertTransparency();
    }

    /**
     * Both flags must be true. The experiment flag is rewritten from the experiment client by both
     * fetch listeners in registerFetchListeners.
     */
    private boolean checkCertTransparency(){
        final boolean shouldCT = getRemoteConfig().getBoolean("should_enable_certificate_transparency", false);
        final boolean experimentEnabled = getRemoteConfig().getBoolean("certificate_transparency_experiment_enabled", false);
        return (shouldCT && experimentEnabled);
    }

    /**
     * Every preferences file is wrapped in AsyncPreferences while the flag is on, except the file
     * that stores the flag itself. That file stays unwrapped so readAsyncPrefFlag and
     * syncAsyncPrefFlag always use plain preferences. The flag defaults to true, so wrapping is on
     * before the first sync.
     */
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences sharedPreferences = super.getSharedPreferences(name, mode);

        if(name.equals("Dream11_RN_NodeModules_Pref")){
            return sharedPreferences;
        }

        if(!readAsyncPrefFlag()) {
            return sharedPreferences;
        }

        return AsyncPreferences.wrap(sharedPreferences, name);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the main process has the React context, so display settings are reapplied and a
        // CONFIGURATION_CHANGE event is emitted to JS there, and the event only when the
        // configuration yields params.
        if (ProcessUtils.isMainProcess(getPackageName())) {
            DisplaySettings.forStore(getRemoteConfig()).applyTo(this);

            HashMap<String, Serializable> params = ConfigurationParams.Companion.fromConfiguration(newConfig);
            if (params != null) {
                ReactEvents.emit(getInstance().getReactContext(), "CONFIGURATION_CHANGE", new EventPayload.Content.MapContent(params), true);
            }
        }
    }


    public boolean isStagingEnv() {
        return appComponent != null && (appComponent.getAppRepository().isStaging() || "proProd".toLowerCase().contains("staging"));
    }

    /**
     * Attaches the React application on first use. The returned context can still be null while
     * the React instance has not been created.
     */
    public ReactContext getReactContext() {
        if(getReactApplication() == null) ReactApplicationInitializer.attach(this);
        return getReactApplication().getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    public ReactApplication getReactApplication() {
        return reactApplication;
    }

    public void setReactApplication(ReactApplication reactApplication) {
        this.reactApplication = reactApplication;
    }

    public SignupDataHolder getSignupDataHolder() {
        return signupDataHolder;
    }

    public void setSignupDataHolder(SignupDataHolder signupDataHolder) {
        this.signupDataHolder = signupDataHolder;
    }

    @Override
    public CoreComponent provideCoreComponent() {

        return coreComponent;
    }

    public static Context getInstanceAsContext() {
        return instance;
    }

    public static Context getContextObject() {
        return instance;
    }

    /**
     * Order matters. DataHolderFactory has to exist before ServiceFactory, which takes its
     * provider. AppComponent and the feature registry take both factories. The chat and contact
     * sync features share one in-memory message pool. markSessionStarted runs only after the
     * services are built, so subscribers to sessionSubject find a usable graph. getHaptikWebView
     * also calls this when ServiceFactory is absent.
     */
    protected void initDependencies() {
        DataHolderFactory.init(this);

        coreComponent = CoreComponents.builder().build();

        // Provider, app data
        ServiceFactory.init(this,
                DataHolderFactory.getInstance().getProvider(),
                activityTracker);
        AppComponent.init(
                ServiceFactory.getInstance(),
                DataHolderFactory.getInstance());
        appComponent = AppComponent.getInstance();
        common.FeatureRegistry.init(ServiceFactory.getInstance(), DataHolderFactory.getInstance());
        common.HomeStart.start();
        common.VersionCheck.start();

        // The chat screens get their presenters' chat, social and contact sync features from ChatInjector.
        common.MessagePool.InMemory messagePool = new common.MessagePool.InMemory();
        common.ChatInjector.init(new com.app.dream11.chat.SendbirdChatFeature(
                DataHolderFactory.getInstance().getProvider(), ServiceFactory.getInstance().getServiceProvider()),
                new app.SocialChatFeature(ServiceFactory.getInstance().getServiceProvider(),
                        DataHolderFactory.getInstance().getProvider(), messagePool),
                new o.ContactSyncManager(ServiceFactory.getInstance().getServiceProvider(),
                        DataHolderFactory.getInstance().getProvider(), messagePool));
        // The promotion sliders (the chat list's banner) get their banners from the home GraphQL service.
        o.PromotionInjector.init(new shared.HomePromotionSource(ServiceFactory.getInstance().getServiceProvider().getHttpClient().getQueries(),
                ServiceFactory.getInstance().getServiceProvider().getGameConfigService()));

        ServiceFactory.getInstance().eventServicesManager.get().start();
        // The install's attribution, as AppsFlyer tells it, opens its link and is tracked.
        new core.AppsFlyerAttributionHandler(common.FeatureProvider.getInstance().getAppFeature(),
                common.FeatureProvider.getInstance().getLoginFeature(),
                common.FeatureProvider.getInstance().getDeepLinkingState()).observeAttributionData();

        ServiceFactory.getInstance().getCoreServices();

        DataHolderFactory.getInstance().getProvider();

        initMessageChannel();
        // Resyncs when the app comes back to the foreground or to Wi-Fi; Plotline gets the tracked events.
        app.ForegroundSyncMonitor.getInstance();
        ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker().addLogger(new common.PlotlineEventLogger(
                this, new common.UiListener() { }, getDevice(), ServiceFactory.getInstance().appService.get()));


        // The animation loader is created, and its assets loaded, only when the animation flag is
        // on.
        if (isAnimationEnabled()) { getAnimationLoader(); }

        markSessionStarted();
        // Pending logouts are processed on the io scheduler once the session is marked started.
        BackgroundTask.fromAction(
                () -> getLogoutHolder().processPendingLogout())
                .runOn(Schedulers.io())
                .start();

        DisplaySettings.initialize(getRemoteConfig());

        // Falls back to the current time if appStartTime is null; the same start time is then
        // recorded as the APP_LAUNCH_START load time.
        LaunchTimeStore.INSTANCE.setAppStartTime(String.valueOf(appStartTime==null?System.currentTimeMillis():appStartTime));
        markLoadTime("APP_LAUNCH_START",appStartTime);
        // Runs last because it needs appService from the finished ServiceFactory.
        syncAsyncPrefFlag();
    }

    /**
     * Creates and loads the loader once, on first call, and returns the same instance afterwards.
     * The check is not synchronized.
     */
    public AnimationAssetLoader getAnimationLoader() {
        if (animationLoader == null) {
            animationLoader = new AnimationAssetLoader(
                    appComponent.getAppRepository(),
                    appComponent.getResourceCache(),
                    appComponent.getSettings()
            );
            animationLoader.load();
        }

        return animationLoader;
    }

    private static void initMessageChannel() {
        ServiceFactory.getInstance().getCoreServices().getExperimentModule().getClient().initialize();
    }

    /**
     * Defaults to true when the config has no "animation" key, and the first value read is kept
     * for the process.
     */
    public Boolean isAnimationEnabled() {
        if (animationCache == null) {
            animationCache = getRemoteConfig().getBoolean("animation", true);
        }

        return animationCache;
    }

    public TargetHolder getTargetHolder() {
        if (targetHolder == null) {
            targetHolder = new DefaultTargetHolder();
        }

        return targetHolder;
    }

    public LogoutManager getLogoutHolder() {
        if (logoutHolder == null) {
            logoutHolder = DefaultLogoutManager.INSTANCE;
        }

        return logoutHolder;
    }

    public boolean isSessionStarted() {
        return sessionStarted;
    }

    public static boolean isReady() {
        return sessionStarted;
    }

    public boolean isInitialized() {
        return sessionStarted;
    }

    /**
     * Sets the static flag, emits true to sessionSubject subscribers, then clears the pending
     * callback list.
     */
    private void markSessionStarted() {
        sessionStarted = true;
        sessionSubject.onNext(true);
        flushPendingCallbacks();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public Device getDevice() {
        return DataHolderFactory.getInstance().getProvider().getDevice();
    }

    public IAppDataProvider getAppDataProvider() {
        return DataHolderFactory.getInstance().getProvider();
    }

    /** Where the campaign (UTM) parameters that the app was opened with are kept. */
    public o.AttributionManager getHaptikSdk() {
        return new o.AttributionManager();
    }

    /**
     * The chat component, whose chat feature the push service registers new tokens with. The push
     * process skips the app's start, so there it makes the dependencies on first use.
     */
    public synchronized common.ChatInjector.ChatComponent getHaptikWebView() {
        if (ServiceFactory.getInstance() == null) {
            initDependencies();
        }
        return common.ChatInjector.getComponent();
    }

    public ConfigStore getRemoteConfig() {
        return getDevice().getStorage().getConfigStore();
    }

    /**
     * Does nothing until the session has started; after that the list is emptied.
     */
    public void flushPendingCallbacks() {
        if (isSessionStarted()) {
            for (Object callback : pendingCallbacks) {
            }

            pendingCallbacks.clear();
        }
    }

    public EventStream<Boolean> getSessionSubject() {
        return sessionSubject;
    }

    public boolean hasActiveActivities() {
        return activityCount > 0;
    }

    public Activity getCurrentActivity() {
        return activityTracker.getCurrentActivity();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    @Override
    public boolean shouldSkipIsolatedSetup() {
        return BuildFlags.SKIP_ISOLATED_SETUP;
    }

    /**
     * Runs on each transition to one started activity, so the stored impression_session timestamp
     * marks the latest return to the foreground.
     */
    private void trackImpression() {
        if (activityCount == 1) {
            ConfigStore remoteConfig = getRemoteConfig();
            remoteConfig.putString("impression_session", System.currentTimeMillis() + "");
        }


    }

    /**
     * Fires only when the first activity starts without urlLaunched, i.e. on returning to an
     * already created activity, and sends the event on a background thread.
     */
    private void maybeTrackForeground() {

        if (urlLaunched || activityCount != 1) {
            return;
        }

        TaskRunner.runInBackground(DreamApplication::buildFirstLaunchEvent);

    }

    /**
     * Sends an AppForegroundEvent built from the tracker's base properties and the current user
     * context to the in-house tracker only.
     */
    public static NoResult buildFirstLaunchEvent() {
        AnalyticsTracker tracker = ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker();
        tracker.trackAll(new AppForegroundEvent(new EventContext(tracker.getBaseProperties()), null, null),
                ServiceFactory.getInstance().getCoreServices().getUserModule().getUserContext(),
                Collections.singletonList(EventTracker.IN_HOUSE));
        return NoResult.INSTANCE ;
    }

    /**
     * When no activity is started, sends the background event and clears urlLaunched so the next
     * plain return counts as a foreground.
     */
    private void onBackgrounded() {
        if (!hasActiveActivities()) {
            TaskRunner.runInBackground(DreamApplication::buildBackgroundEvent);

            urlLaunched = false;
        }
    }

    public static NoResult buildBackgroundEvent() {
        AnalyticsTracker tracker = ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker();
        tracker.trackAll(new AppBackgroundEvent(new EventContext(tracker.getBaseProperties()), null),
                ServiceFactory.getInstance().getCoreServices().getUserModule().getUserContext(),
                Collections.singletonList(EventTracker.IN_HOUSE));
        return NoResult.INSTANCE;
    }

    public boolean isLogoutPending() {
        return logoutPending;
    }

    /**
     * A screen's lifecycle line for the user's activity log.
     */
    @Override
    public void log(String message) {
        AppLogger.log(message);
    }

    /**
     * Registered as a React marker listener. At bundle start and end it records perf marks and
     * load times. At the end it flags, on the main thread, that the bundle has run and flushes
     * pending markers, then unregisters, so later bundle runs are not timed.
     */
    @Override
    public void logMarker(ReactMarkerConstants name, String tag, int instanceKey) {
        if(ReactMarkerConstants.RUN_JS_BUNDLE_START.equals(name)) {
            PerfTracer.INSTANCE.mark("RUN_JS_BUNDLE_START");
            markLoadTime("LOADTIME_BUNDLE_START",System.currentTimeMillis());
        }
        if(ReactMarkerConstants.RUN_JS_BUNDLE_END.equals(name)) {
            PerfTracer.INSTANCE.mark("RUN_JS_BUNDLE_END");
            markLoadTime("LOADTIME_BUNDLE_END",System.currentTimeMillis());

            TaskRunner.runOnMainThread(() -> {
                logoutPending = true;
                flushPendingMarkers();
                return null;
            });
            ReactMarker.removeListener(this);
        }
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        if(getReactApplication() == null) ReactApplicationInitializer.attach(this);
        return getReactApplication().getReactNativeHost();
    }

    public boolean isReactNativeEnabled() {
        return true;
    }

    public void flushPendingMarkers() {

        if (isLogoutPending()) {
            for (Object marker : pendingMarkers) {
            }

            pendingMarkers.clear();
        }
    }

    @Override
    public void markLoadTime(String eventName, long timeInMillis) {
        // Load times are stored as decimal strings of epoch milliseconds.
        LoadTimeRecorder.INSTANCE.record(eventName, timeInMillis + "");
    }

    @Override
    public long getCurrentTime() {
            return TimeUtils.currentTime();
    }

    /** Views label themselves with content descriptions only in automator builds, which this is not. */
    @Override
    public boolean isContentDescriptionEnabled() {
        return false;
    }

    /** Timers count down against the app's clock. */
    @Override
    public long currentTimeMillis() {
        return getCurrentTime();
    }

    @Override
    public void markTime(String flagName) {
        // Stores the current epoch milliseconds as a string attribute on the perf trace under the
        // given name.
        PerfTracer.INSTANCE.setAttribute(flagName, System.currentTimeMillis() + "");
    }

    @Override
    public void trackAction(String actionName, HashMap<String, Object> values) {
        // An empty action name is tracked as "ComponentLoaded".
        String event = actionName;
        if (event.isEmpty()) {
            event = "ComponentLoaded";
        }

        final String finalEventName = event;
        // Event building and sending happen on a background thread; each value is stored through
        // toString and sent to the in-house tracker only.
        TaskRunner.runInBackground(() -> {
            NewEvents newEvent = new NewEvents(finalEventName, EventCategory.UNSPECIFIED);
            AnalyticsTracker tracker = ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker();

            for (Map.Entry<String, Object> entry : values.entrySet()) {
                newEvent.addProperty(entry.getKey(), entry.getValue().toString());
            }

            tracker.track(newEvent,
                    ServiceFactory.getInstance().getCoreServices().getUserModule().getUserContext(),
                    EventTracker.IN_HOUSE);

            return NoResult.INSTANCE;
        });
    }

    /**
     * Copies the server-side feature flag into the unwrapped preferences file. readAsyncPrefFlag
     * has usually cached a value by now, so the new setting governs wrapping from the next process
     * start. apply writes asynchronously.
     */
    private void syncAsyncPrefFlag(){
        boolean isAsyncPrefEnabled = ServiceFactory.getInstance().appService.get().isFeatureEnabled("is_async_shared_pref_enabled");
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_async_shared_pref_enabled", (isAsyncPrefEnabled));
        editor.apply();
    }

    /**
     * Both status streams run the same steps in the same order. They copy the domain-monitoring
     * experiment variable into the certificate transparency config flag and refresh the
     * bug-reporting flags. Then they notify completion on success and pass the status on to
     * ExperimentFetcher.
     */
    private void registerFetchListeners(){
        RemoteConfigFetcher.INSTANCE.statusUpdates().observe(responseStatus -> {
            boolean featureEnabled = ServiceFactory.getInstance().getCoreServices().getExperimentModule().getClient().getBooleanVariable("should_enable_domain_monitoring", "show", false);
            getRemoteConfig().putBoolean("certificate_transparency_experiment_enabled", featureEnabled);
            refreshInstabugFlags();
            handleFetchStatus(responseStatus);
            ExperimentFetcher.INSTANCE.onFetchStatus(responseStatus);
        });

        ExperimentFetcher.INSTANCE.fetchResults().observe(responseStatus -> {
            boolean featureEnabled = ServiceFactory.getInstance().getCoreServices().getExperimentModule().getClient().getBooleanVariable("should_enable_domain_monitoring", "show", false);
            getRemoteConfig().putBoolean("certificate_transparency_experiment_enabled", featureEnabled);
            refreshInstabugFlags();
            handleFetchStatus(responseStatus);
            ExperimentFetcher.INSTANCE.onFetchStatus(responseStatus);
        });
    }

    /**
     * Only the exact status "fetchSuccess" posts notifyFetchSuccess to the main thread; any other
     * status is ignored here.
     */
    private static void handleFetchStatus(String responseStatus){
        if (responseStatus.equals("fetchSuccess")) {
            TaskRunner.runOnMainThread(DreamApplication::notifyFetchSuccess);
        }
    }

    public static NoResult notifyFetchSuccess(){
        FetchCompletionHandler.INSTANCE.onFetchSuccess();
        return null;
    }

    /**
     * Writes the drs keys that initInstabug reads. initInstabug runs only in onCreate, so new
     * values take effect on the next launch.
     */
    private void refreshInstabugFlags(){
        boolean isEnabled = ServiceFactory.getInstance().getCoreServices().getExperimentModule().getClient().isEnabled("is_instabug_bug_reporting_enabled");
        getRemoteConfig().putBoolean("is_instabug_bug_reporting_DRS_enabled", isEnabled);

        boolean rnEnabled = ServiceFactory.getInstance().getCoreServices().getExperimentModule().getClient().isEnabled("is_instabug_experiment_enabled");
        getRemoteConfig().putBoolean("instabug_rn_drs_enabled", rnEnabled);
    }

    /**
     * Reads from the unwrapped flag file with a default of true and caches the first result for
     * the process.
     */
    private Boolean readAsyncPrefFlag(){
        if(asyncPrefsCache == null){
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE);
            asyncPrefsCache = prefs.getBoolean("is_async_shared_pref_enabled", true);
        }
        return asyncPrefsCache;
    }
}
