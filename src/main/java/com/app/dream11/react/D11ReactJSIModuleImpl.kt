/*
 * Bridges React Native JavaScript to native Android services through a module registered under
 * NAME. The companion loads a native library, and installJSIModule hands the JS runtime handle to
 * nativeInstall. The remaining calls fall into three groups. Synchronous getters read remote
 * flags, experiments, local storage, locale and build flags. Navigation entry points (startFlow,
 * redirectToDeepLink, performAction) turn a name and a props map into a FlowState, an Intent or a
 * bridge event. Fire-and-forget updates go to analytics, crash reporting and feature-update
 * publishers. Most navigation first offers a FlowState to ReactNavigator or FlowNavigator with the
 * current activity, and only when that declines does it build an explicit Intent through
 * getIntentForScreen. UI work is posted with AppUtils.runOnMainThread, logging and analytics with
 * AppUtils.runBlockAsync.
 */
package com.app.dream11.react

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.FileProvider
import com.app.dream11.R
// The chat list fragment (com.app.dream11.chat.chatlist.ChatListFragment) is named by its simple name.
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.core.event.EventType
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.cache.CacheController
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.garmeza.react.D11ReactTransparentActivity as ReactTransparentActivity
import com.app.dream11.localeManager.D11Locale
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.model.UPCActionEvent
import com.app.dream11.utils.FlowStates
import com.clevertap.android.sdk.inbox.CTInboxActivity
import com.garmeza.feature.downloader.FileType
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.Serializable
import java.lang.ref.WeakReference
import java.net.URI
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import common.ActivityStack
import common.AlraLinInitializer
import common.ApkInstaller
import common.AppEventBus
import common.AppFeature
import common.AppHelper
import common.AppLocaleManager
import common.AppLogger
import common.AppReviewEvent
import common.AppUtils
import common.AppsFlyerData
import common.AppsFlyerDeeplinkResolver
import common.BuildFlags
import o.ChatbotLauncher
import o.ReactActivityHolder
import com.alralin.commons.wallets.Wallet
import common.CoreComponent
import common.CrashReporter
import common.CrashlyticsHelper
import common.DebugLogger
import common.DeepLinkingFeature
import common.DepositFeature
import common.EventKey
import common.ExperimentTracker
import common.FeatureFlagMapping
import common.FeatureProvider
import common.FileDownloadManager
import common.FlowNavigator
import common.FlowResolver
import common.GameStorageKeys
import common.HomeFeature
import common.D11Storage
import common.LeagueListingFeature
import common.LoginFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import com.facebook.react.module.annotations.ReactModule
import common.PaymentEvents
import common.PaymentResultListener
import common.PerformanceTracker
import common.PermissionCallback
import common.PermissionHelper
import common.PluggerFeatureFlags
import common.ReactConversions
import shared.ReactEventEmitter
import common.ReactEvents
import common.ReactFetchConfig
import common.ReactMapConverter
import common.ReactNavigator
import common.ReviewFlowCompletion
import common.ReviewManagerProvider
import shared.ReactRouteParamsBundles as RouteBundles
import shared.ReactRouteParams as RouteProps
import common.toFlowState

/**
 * JS looks the module up by this annotation's name, and getName returns the same NAME constant, so
 * the two stay in step.
 */
@ReactModule(name = D11ReactJSIModuleImpl.NAME)
class D11ReactJSIModuleImpl(context: ReactApplicationContext?) :
    ReactContextBaseJavaModule(context) {

    /**
     * Backs both getValueFromLocalStorage and setValueFromLocalStorage. It is resolved from
     * ServiceFactory on first access, so constructing the module does not touch the service graph.
     */
    val d11Storage: D11Storage by lazy { ServiceFactory.getInstance().device.get().component.storageProvider.storage }
    val loginFeature: LoginFeature by lazy { FeatureProvider.getInstance().loginFeature }
    val appFeature: AppFeature by lazy { FeatureProvider.getInstance().appFeature }
    val homeFeature: HomeFeature by lazy { FeatureProvider.getInstance().homeFeature }
    /**
     * Taken from the provider's fadeDuration member. In the code shown it is only asked
     * isAlraLinEnabled, for the "initAlraLin" action.
     */
    val depositFeature: DepositFeature by lazy { FeatureProvider.getInstance().fadeDuration }
    /**
     * Serves game id and slug lookups and also holds the automation device and flag settings
     * written by setAutomationFlagsOnNative and setDeviceIdForAutomation.
     */
    val deepLinkingFeature: DeepLinkingFeature by lazy { FeatureProvider.getInstance().deepLinkingState }
    val leagueListingFeature: LeagueListingFeature by lazy { FeatureProvider.getInstance().leagueListingFeature }

    private val featureFlagMapping = FeatureFlagMapping

    /**
     * isBlockingSynchronousMethod makes JS wait for this call and receive the Boolean directly.
     * The result is true once nativeInstall has been given the runtime handle, and false when
     * nothing was installed.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installJSIModule(): Boolean {
        val jsContext = reactApplicationContext?.javaScriptContextHolder
        // A handle of 0 means no JS runtime is attached yet, so nativeInstall is only reached with
        // a non-zero handle.
        if (jsContext?.get() != 0L) {
            nativeInstall(jsContext!!.get())
            return true
        }
        return false
    }

    /**
     * Reads a remote flag by the JS type tag "object", "string", "boolean" or "number".
     * defaultValue serves both as the fallback and, for numbers, as the selector of width. An Int
     * default calls getInt, a Long getLong and a Double getDouble, and any other number is
     * returned untouched. For example, ("x", "number", 5.0) reads with getDouble, and ("x",
     * "date", 1) returns 1. A cast failure or a service exception also returns defaultValue.
     */
    fun getFeatureFlag(name: String, type: String, defaultValue: Any): Any? {

        val service = ServiceFactory.getInstance().appService.get()
        return try {
            when (type) {
                "object" -> {
                    // If JS passed a default that is not a map, this unchecked cast throws
                    // ClassCastException, and the catch below turns that into returning the
                    // default itself.
                    val hashMap = defaultValue as HashMap<String, Any?>
                    service.getMap(name, HashMap::class.java, hashMap)
                }

                "string" -> {
                    val hashMap = defaultValue as String
                    service.getString(name, hashMap)
                }

                "boolean" -> {
                    service.getBoolean(name, defaultValue as Boolean)
                }

                "number" -> {
                    if (defaultValue is Int) {
                        service.getInt(name, defaultValue)
                    } else if (defaultValue is Long) {
                        service.getLong(name, defaultValue)
                    } else if (defaultValue is Double) {
                        service.getDouble(name, defaultValue)
                    } else {
                        defaultValue
                    }
                }

                else -> defaultValue
            }
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getAppVersionName(): String {
        return CoreComponent.get().appState().get()
    }

    fun isFeatureSwitchEnabled(): Any? {
        return FeatureFlagMapping.isEnabled()
    }

    /**
     * On the root task, the next flow is resolved and opened through openNext. Otherwise
     * ActivityStack.permissionsListener is called directly. In both cases JS receives an
     * "ExitReactNative" event with an empty map one second later.
     */
    fun handleBackPress() {
        AppUtils.runOnMainThread {
            if (ActivityStack.isRootTask()) {
                this@D11ReactJSIModuleImpl.openNext(FlowResolver())
            } else {
                ActivityStack.permissionsListener()
            }
            // A separate single-thread scheduler provides the one-second delay, so this
            // main-thread block returns at once instead of sleeping.
            val scheduler = Executors.newSingleThreadScheduledExecutor()
            scheduler.schedule(Runnable {
                ReactEventEmitter.emit(
                    reactApplicationContext,
                    "ExitReactNative",
                    ReactEvents.Payload.Data(WritableNativeMap()),
                    false
                )
            }, 1, TimeUnit.SECONDS)
        }
    }

    /**
     * Native screens listening on the app-state feature-update stream learn of a team switch done
     * in JS through this TEAM_SWITCH_SUCCESSFUL update.
     */
    fun onTeamSwitchedSuccessfully() {
        CoreComponent.get().appState().postFeatureUpdate(
            FeatureUpdate(EventType.TEAM_SWITCH_SUCCESSFUL)
        )
    }

    /**
     * Lookups run in a fixed order. Language keys are answered by handleAppLanguage before storage
     * is touched, then the config timestamp key reads the DSPrefs preferences, and only then does
     * a read by type hit d11Storage. A missing key yields defaultValue converted to the requested
     * type, for example absent "x" as "boolean" with default "true" gives true. An unknown type
     * returns the raw default string, as does an exception outside the "number" branch.
     */
    fun getValueFromLocalStorage(key: String, type: String, defaultValue: String): Any? {
        val langStorage = handleAppLanguage(key, defaultValue)
        if (langStorage != null) {
            return langStorage
        }
        if (key == "plugFeatureFlagLastFetchedTimeStamp") {
            return handelDSPrefsStorage()
        }
        try {
            when (type) {
                "string" -> {
                    // "game_config_new" is never read from storage. It is rebuilt on every call by
                    // generateGames from the game config service.
                    return if (key == "game_config_new") {
                        generateGames()
                    } else {
                        if (d11Storage.contains(key)) {
                            // For the game storage key, storage is only checked for presence. The
                            // value returned is the current game's name from the game config
                            // service, not the stored string.
                            if (key == GameStorageKeys.getKey()) {
                                fetchGameName()
                            } else {
                                d11Storage.getString(key)
                            }
                        } else {
                            defaultValue
                        }
                    }
                }

                "boolean" -> {
                    return if (d11Storage.contains(key)) {
                        d11Storage.getBoolean(key)
                    } else {
                        defaultValue.toBoolean()
                    }
                }

                "number" -> {
                    // The same key can hold an Int, a Long or a String depending on how
                    // setValueFromLocalStorage stored the number, so getInt can fail. The fallback
                    // then tries Long and String and returns either as text, for example
                    // "3000000000" rather than an Int. A non-integer default string with no stored
                    // value also lands in the catch.
                    try {
                        return if (d11Storage.contains(key)) {
                            d11Storage.getInt(key)
                        } else defaultValue.toInt()
                    } catch (e: Exception) {
                        // A fractional number was stored as its text.
                        return runCatching { d11Storage.getLong(key).toString() }.getOrElse { d11Storage.getString(key) ?: defaultValue }
                    }
                }
            }
        } catch (exception: Exception) {
            return defaultValue
        }
        return defaultValue
    }

    /**
     * Reads an experiment variable by JS type tag. "blob" serialises every variable of the
     * experiment to one JSON string and ignores variableKey. Any tag other than the four listed
     * falls through to getAny, converted for the bridge by ReactConversions. Nothing here catches
     * service exceptions, so they reach the caller.
     */
    fun getExperimentValue(variableKey: String, experimentIdentifier: String, type: String): Any? {
        val service = ServiceFactory.getInstance().experimentServices.get().getClient()

        when (type) {
            "string" -> {
                return service.getString(experimentIdentifier, variableKey)
            }

            "blob" -> {
                return JSONObject(
                    service.getVariables(
                        experimentIdentifier
                    )
                ).toString()
            }

            "number" -> {
                return service.getInt(experimentIdentifier, variableKey)
            }

            "boolean" -> {
                return service.getBoolean(experimentIdentifier, variableKey)
            }
        }

        val map = service.getAny(experimentIdentifier, variableKey)
        return ReactConversions.toReactValue(map)
    }

    fun sendPerformanceData(tag: String, time: String, shouldSendEventOnProd: Boolean) {
        PerformanceTracker.track(tag, time)
    }

    /**
     * The analytics call runs off the calling thread. The Serializable map is passed on as a plain
     * Map of Any values.
     */
    fun sendEvent(name: String, properties: HashMap<String, Serializable>) {
        AppUtils.runBlockAsync {
            AppUtils.sendAnalyticsEvent(
                appFeature, name, properties as Map<String, Any?>
            )
        }
    }

    /**
     * Runs on the main thread and dispatches on name. "DEEPLINK" goes to redirectToDeepLink.
     * "RN_FLOW" opens a React route. Any other name is first offered to checkAngGetExternalIntent
     * and then looked up as a FlowStates name. Null properties become an empty map. A name that
     * matches neither an external action nor a flow state does nothing, and nothing is started
     * when no activity is current.
     */
    fun startFlow(name: String, properties: HashMap<String, Serializable>?) {
        AppLogger.log("JSI::startFlow::${name}::props::${properties?.toString()}")
        AppUtils.runOnMainThread {
            val props = properties ?: HashMap()
            val xProps = ReactMapConverter.toReadableMap(props)
            if(name == "DEEPLINK"){
                redirectToDeepLink(xProps)
            }
            else if (name == "RN_FLOW"){
                // An RN_FLOW without a "route" string does nothing. "isPopup" true picks the
                // transparent React activity, and anything else picks ReactHomeActivity. In both
                // cases "params" is converted to a plain map inside RouteProps.
                val routeName = xProps.getString("route")
                routeName?.let { route ->
                    if (xProps.hasKey("isPopup") && xProps.getBoolean("isPopup")) {
                        reactApplicationContext.currentActivity?.let { act ->
                            act.startActivity(ReactTransparentActivity.createIntent(
                                    act,
                                    RouteProps(
                                            route,
                                            ReactMapConverter.toMap(xProps.getMap("params"))
                                            )
                            ))
                        }
                    } else {
                        reactApplicationContext.currentActivity?.let { act ->
                            act.startActivity(ReactHomeActivity
                                    .createIntent(
                                            act,
                                            RouteProps(
                                                    route,
                                                    ReactMapConverter.toMap(xProps.getMap("params"))
                                            )
                                    ))
                        }
                    }
                }
            }
            else {
                // shouldClose is only set in the flow-state branch below, so an Intent returned by
                // checkAngGetExternalIntent (the share chooser) never finishes the current
                // activity.
                var shouldClose = false
                var flowToLaunch: Intent? = checkAngGetExternalIntent(name, xProps)
                if (flowToLaunch == null) {
                    FlowStates.findFlowStateFromString(name)?.let {
                        val flowState = it.toFlowState()
                        val flowProps = ReactMapConverter.toHashMap(xProps)

                        // Only a Boolean true counts: a string "true" from JS leaves shouldClose
                        // false. The same holds for the value of setOnBoardingFlag.
                        shouldClose = flowProps["shouldCloseSelf"] == true
                        val app = FeatureProvider.getInstance()
                                .appFeature
                        // The key's presence triggers the update, and its value is the flag, so
                        // {"setOnBoardingFlag": false} clears it through both updateOnBoardingFlag
                        // and setIsOnBoarding.
                        if (flowProps.containsKey("setOnBoardingFlag")) {
                            val flag = flowProps["setOnBoardingFlag"] == true
                            app.updateOnBoardingFlag(flag)
                            app.setIsOnBoarding(flag)
                        }
                        // Every JS prop, control keys such as clearTask and shouldCloseSelf
                        // included, is copied into the flow state's extras and travels with the
                        // Intent.
                        flowState.putAllExtras(ReactMapConverter.toHashMap(xProps))
                        if (xProps.hasKey("clearTask") && xProps.getBoolean("clearTask")) flowState.clearTask()
                        // A missing shouldCallReactNavigator defaults to forwarding. When the key
                        // is present, only Boolean true allows it, so {"shouldCallReactNavigator":
                        // "yes"} skips the React navigator and goes straight to an Intent.
                        val canForward = if (flowProps.containsKey("shouldCallReactNavigator")) flowProps["shouldCallReactNavigator"] == true else true
                        // The React navigator is only tried when forwarding is allowed; otherwise an intent is launched
                        if (canForward && ReactNavigator.navigate(flowState,
                                currentActivity
                        )) {
                            // Returning here when the React navigator took the flow means no
                            // Intent is started and shouldCloseSelf is not applied.
                            return@runOnMainThread
                        }
                        flowToLaunch = getIntentForScreen(flowState)
                    }
                }
                flowToLaunch?.let {
                    reactApplicationContext.currentActivity?.let { act ->
                        act.startActivity(it)
                    }
                    // The current activity is finished only after startActivity has been called
                    // from it, and only for flows that asked with shouldCloseSelf.
                    if (shouldClose)
                        currentActivity?.finish()
                }
            }
        }
    }

    /**
     * Resolves "url" to a FlowState through FlowResolver.create, with the result observed on the
     * main thread. A missing url does nothing. Each entry of args, including url, type and
     * clearTask, is copied in as an extra with a cast to Serializable, so a value that is not
     * Serializable throws. A tourID extra with genericRedirectionUrl true hands off to
     * checkForGenericUrlRedirection. Otherwise FlowNavigator is tried and an explicit Intent is
     * the fallback.
     */
    private fun startDeeplinkFlow(args: ReadableMap?) {
        val url = args?.getString("url")
        url?.let {
            FlowResolver()
                .create(it)
                .observeOn(AndroidSchedulers.mainThread())
                .addListener {
                    it?.apply {
                        val iterator = args.entryIterator
                        while (iterator.hasNext()) {
                            val (key, value) = iterator.next()
                            putExtra(key, value as Serializable)
                        }
                        if (args.hasKey("clearTask") && args.getBoolean("clearTask")) {
                            clearTask()
                        }
                        if (this@apply.containsKey("tourID") && this@apply.getBoolean("genericRedirectionUrl")) {
                            checkForGenericUrlRedirection(this)
                        } else {
                            if (!FlowNavigator.tryNavigate(this, currentActivity)) {
                                reactApplicationContext?.currentActivity?.startActivity(
                                    getIntentForScreen(this)
                                )
                            }
                        }
                    }
                }
        }
    }

    fun getEdgeMlConfigValues(): HashMap<String, String> {
        return hashMapOf(
            "neClientId" to "YOUR_CLIENT_ID",
            "neClientSecret" to "YOUR_CLIENT_SECRET"
        )
    }

    /**
     * Opens the chatbot from whichever activity is current on the main thread. With no current
     * activity the call does nothing.
     */
    fun openChatbotSdk(
        hpAttributes: HashMap<String, Serializable>?,
        customData: HashMap<String, String>?,
        title: String,
        launchMessage: String
    ) {
        AppUtils.runOnMainThread {
            currentActivity?.apply {
                ChatbotLauncher.openChatbotFromActivity(
                    this,
                    launchMessage,
                    hpAttributes,
                    customData
                )
            }
        }
    }

    /**
     * Returns nothing to the caller. The outcome reaches JS as an "appsFlyerListener" event: the
     * first listener sends the resolved "appsFlyerUri", and the second sends an empty payload. JS
     * needs a subscription to that event to see either.
     */
    fun getAppsFlyerUri() {
        val resolver = AppsFlyerDeeplinkResolver.resolve(reactApplicationContext)
        resolver.addListeners(
            {
                val uri = WritableNativeMap()
                uri.putString("appsFlyerUri", AppsFlyerData.getUri())
                ReactEventEmitter.emit(
                    reactApplicationContext,
                    "appsFlyerListener",
                    ReactEvents.Payload.Data(uri),
                    false
                )
            },
            {
                ReactEventEmitter.emit(
                    reactApplicationContext,
                    "appsFlyerListener",
                    ReactEvents.Payload.Data(),
                    false
                )
            }
        )
    }

    fun getCTUri(): String {
        return ServiceFactory.getInstance().eventServicesManager.get().getUri()
    }

    /**
     * All writes run off the calling thread. The inner apply() takes no lambda, so it is the
     * feature's own no-argument method rather than Kotlin's scope function, and it runs after the
     * three setters.
     */
    fun setAutomationFlagsOnNative(device: String, getLatestFlagValues: Boolean, getMockDRSExperiments: Boolean) {
        AppUtils.runBlockAsync {
            deepLinkingFeature.apply {
                setDevice(device)
                setLatestFlagValues(getLatestFlagValues)
                setMockDRSExperiments(getMockDRSExperiments)
                apply()
            }
        }
    }

    fun setMatchCentreLoaded(experimentNames: ArrayList<String>) {
        // Which experiments were active is reported on the main thread once match centre has
        // loaded.
        AppUtils.runOnMainThread {
            ExperimentTracker.onMatchCentreLoaded(experimentNames)
        }
    }

    /**
     * Unlike setAutomationFlagsOnNative, this sets the device on the caller's thread and does not
     * call the feature's apply().
     */
    fun setDeviceIdForAutomation(device: String) {
        deepLinkingFeature.setDevice(device)
    }

    fun onNewHomeOnBoardingInteracted(matchData: String) {
    }

    /**
     * The flag is pushed into AppLocaleManager before it is returned, so native locale handling
     * and JS agree on it.
     */
    fun fetchAndUpdateLocalisationEnabled(): Boolean {
        val localisationEnabled = appFeature.isLocalisationEnabled()
        AppLocaleManager.get().update(localisationEnabled)
        return localisationEnabled
    }

    fun updateFirebaseAppInstanceId() {
        loginFeature.updateFirebaseAppInstanceId()
    }

    fun pushCTProfile() {
        loginFeature.pushCTProfile()
    }

    /**
     * Implemented by the d11androidcpp library that the companion loads. If that load failed,
     * calling this throws UnsatisfiedLinkError.
     */
    private external fun nativeInstall(jsi: Long)

    companion object {
        const val NAME = "D11JSIModule"
        const val SCROLL_UP = "scrollUp"
        const val SCROLL_DOWN = "scrollDown"
        const val SCROLL_START = "scrollStart"
        const val SCROLL_END = "scrollEnd"

        // The library is loaded once, when the companion is first initialised. Exceptions and
        // UnsatisfiedLinkError are both swallowed, so the module still registers and only a later
        // nativeInstall call would fail.
        init {
            try {
                System.loadLibrary("d11androidcpp")
            } catch (exception: java.lang.Exception) {
            } catch (exception: UnsatisfiedLinkError) {
            }
        }
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * "EXT_OUTSIDEAPP" hands url to any app that handles ACTION_VIEW for it. Every other type,
     * including a missing type, goes to startDeeplinkFlow, which ignores a null map.
     */
    internal fun redirectToDeepLink(map: ReadableMap?) {
        when (map?.getString("type")) {
            "EXT_OUTSIDEAPP" -> {
                val url = map.getString("url")
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                reactApplicationContext.currentActivity?.startActivity(i)
            }

            else -> {
                startDeeplinkFlow(map)
            }
        }
    }

    /**
     * URI.create throws IllegalArgumentException for a malformed url, and that propagates to the
     * caller. The game id is extracted from the parsed URI, and the slug is then looked up from
     * that id.
     */
    fun fetchSlugAndGameIdFromUri(url: String): HashMap<String, Serializable> {
        val uri = URI.create(url)
        val hashMap = hashMapOf<String, Serializable>()
        val gameId = deepLinkingFeature.extractGameId(uri)
        val slug = deepLinkingFeature.getSlug(gameId)
        hashMap["gameId"] = gameId
        hashMap["slug"] = slug
        return hashMap
    }

    /**
     * Acts only when the application's top activity is the CleverTap inbox and the module's
     * current activity exists and is not finishing. In every other case nothing is closed.
     */
    fun dismissCleverTapAppInbox() {
        val app = reactApplicationContext?.applicationContext as? DreamApplication
        val cleverTapInboxActivity = app?.getTopActivity()
        if (cleverTapInboxActivity is CTInboxActivity) {
            val activity: Activity? = currentActivity
            if (activity != null && !activity.isFinishing) {
                cleverTapInboxActivity.finish()
            }
        }
    }


    /**
     * When the match-info service reports disabled, this flow state is not navigated anywhere.
     */
    private fun checkForGenericUrlRedirection(flowState: FlowState) {
        if (enableGenericUrlRedirection()) {
            val tourId = getTourId(flowState)
            fetchMatchInfo(tourId, flowState)
        }
    }

    private fun enableGenericUrlRedirection(): Boolean {
        return CoreComponent.get().matchInfoService().isEnabled()
    }

    /**
     * A flow state without tourID yields -1, which is still passed on to fetchMatchInfo.
     */
    private fun getTourId(flowState: FlowState): Int {
        val tourId = "tourID"
        return flowState.getInt(tourId, -1)
    }

    /**
     * The listener receives only the query data. Navigation resumes in onSuccessMatchInfo with the
     * same flow state.
     */
    private fun fetchMatchInfo(tourId: Int, flowState: FlowState) {
        val matchFetchLiveData =
            CoreComponent.get().matchInfoService().fetchMatchInfo(tourId)
        matchFetchLiveData.addListener { data: FetchMatchInfoFromTourIdQuery.Data ->
            onSuccessMatchInfo(data, flowState)
        }
    }

    /**
     * Only the first tour is used. Its next active match id is added as "roundID" before
     * navigating. No tours, or no next active match, means nothing is opened.
     */
    private fun onSuccessMatchInfo(data: FetchMatchInfoFromTourIdQuery.Data, flowState: FlowState) {
        if (data.tours.size > 0) {
            if (data.tours[0]?.nextActiveMatchDetails != null) {
                val nxtMatchId = data.tours[0]?.nextActiveMatchDetails?.id
                flowState.putExtra("roundID", nxtMatchId)
                if (FlowNavigator.tryNavigate(flowState, currentActivity)) {
                    return
                }
                reactApplicationContext.currentActivity?.startActivity(getIntentForScreen(flowState))
            }
        }
    }

    /**
     * Only "SHARE_EXTERNAL" returns an Intent for the caller to start. The other handled actions
     * act at once and return null, so startFlow then still looks the same name up in FlowStates.
     * Unknown actions also return null.
     */
    internal fun checkAngGetExternalIntent(action: String, map: ReadableMap?): Intent? {
        when (action) {
            "SHARE_EXTERNAL" -> {
                val msg = map?.getString("msg").orEmpty()
                return share(msg, map?.getString("resourcePath"))
            }

            "ALNEREN_SHOP" -> {
                // The shop flow is launched immediately with an explicit Intent, bypassing
                // FlowNavigator, and null is returned so startFlow starts nothing more itself.
                val flowState = AppHelper.create(getAlnerenShopUrl(), homeFeature.get(), true)
                reactApplicationContext.currentActivity?.apply {
                    startActivity(getIntentForScreen(flowState))
                }
                return null
            }

            "DISMISS_FLOW" -> {
                currentActivity?.finish()
            }

            "ALNEREN" -> {
                ServiceFactory.getInstance().platformService.get().openAlneren()
            }

            "UPC_SUCCESS_BS" -> {
                AppEventBus
                    .get()
                    .notify(
                        UPCActionEvent(action)
                    )
            }
        }
        return null
    }

    /**
     * Appends userId and advertiser_id to the shop URL's query, keeping any existing query first.
     * For example, a shop URL with query a=1 and fragment f, userId 7 and advertiser id ab ends in
     * ?a=1&userId=7&advertiser_id=ab#f. Any exception while parsing or reading ids returns the
     * plain shop URL.
     */
    fun getAlnerenShopUrl(): String {
        return try {
            val uri = URI(homeFeature.getShopUrl())
            val userId = appFeature.getUserId()
            val advertiserId = appFeature.getAdvertisingInfo().getAdvertiserId()
            var query = "userId=$userId&advertiser_id=$advertiserId"
            if (uri.query != null) {
                query = "${uri.query}&$query"
            }
            // The multi-argument URI constructor quotes characters that are illegal in each
            // component, so ids containing spaces still yield a valid URI string.
            URI(uri.scheme, uri.authority, uri.path, query, uri.fragment).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            homeFeature.getShopUrl()
        }
    }

    fun playStoreAppUpdate() {
        // Do nothing
    }

    /**
     * Needs a current activity and an "appUrl" string, and returns silently without either. A
     * non-String appUrl makes the cast throw. AppHelper.isDirectApkInstall chooses between
     * installing through ApkInstaller and a download through FileDownloadManager with
     * FileType.INSTALL. Both paths use the file name AppUpdate.apk.
     */
    internal fun startAppUpdate(apkMap: HashMap<String, out Serializable>?) {
        val context = reactApplicationContext?.currentActivity ?: return
        val url = apkMap?.get("appUrl") as String? ?: return
        if (AppHelper.isDirectApkInstall) {
            ApkInstaller.install(
                context,
                "AppUpdate.apk",
                url
            )
        } else {
            val text =
                reactApplicationContext.getString(R.string.app_update)
            FileDownloadManager.getInstance(
                context
            ).download(
                url,
                "APK",
                "AppUpdate.apk",
                FileType.INSTALL,
                text
            )
        }
    }

    /**
     * Tells JS about a failed update through the "downloadAppUpdate" event, carrying the localised
     * install-error text under "message".
     */
    internal fun appUpdateError() {
        val param = ReactEvents.Payload.Data().apply {
            params.putString(
                "message",
                reactApplicationContext.getString(R.string.download_app_update_install_error_snackbar_text)
            )
        }

        ReactEvents.send(EventKey("downloadAppUpdate"), param)
    }

    private fun requestWriteToExternal(
        map: HashMap<String, Serializable>,
        success: (HashMap<String, Serializable>) -> Unit,
        failed: () -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            success.invoke(map)
            return
        }
        PermissionHelper.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            object : PermissionCallback {
                override fun onGranted() {
                    success.invoke(map)
                }

                override fun onDenied() {
                    failed.invoke()
                }

                override fun onPermanentlyDenied() {
                    failed.invoke()
                }
            },
            currentActivity,
            203
        )
    }


    private fun share(text: String, path: String?): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)

        val hasImage = !path.isNullOrBlank()
        if (hasImage) {
            val cacheDirectory = reactApplicationContext.cacheDir
            val file = File(cacheDirectory, File(path!!.replace("file:///", "")).name)
            val uri = FileProvider.getUriForFile(
                reactApplicationContext,
                reactApplicationContext.packageName + ".provider", file
            )

            shareIntent.apply {
                // setDataAndType on the next line replaces this type with whatever the content
                // resolver reports for the uri.
                type = "image/*"
                setDataAndType(uri, reactApplicationContext.contentResolver.getType(uri))
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TITLE, text)
            }
        } else {
            shareIntent.type = "text/*"
        }

        shareIntent.apply {
            putExtra(Intent.EXTRA_TEXT, text)
            // The read-grant flag lets the receiving app open the content uri. Without a path it
            // has no effect, since no uri is attached.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return Intent.createChooser(shareIntent, text)
    }

    /**
     * Builds one JSON object per game. id comes from wlsId, slug and wlsSlug both from wLSSlug,
     * and both icon fields from iconImage. isSelected is true for the game whose wLSSlug equals
     * the current game's. The list's toString wraps each object's JSON in brackets separated by ",
     * ", which still parses as a JSON array.
     */
    @Throws(JSONException::class)
    private fun generateGames(): String {
        val gameService = ServiceFactory.getInstance().gameConfigService.get()
        val games = gameService.getGames()
        val selectedGame = gameService.getCurrentGame()
        return games.map {
            JSONObject().apply {
                put("id", it.wlsId)
                put("slug", it.wLSSlug)
                put("wlsSlug", it.wLSSlug)
                put("imgUrl", "")
                put("gameName", it.gameName)
                put("displayName", it.displayName)
                put("iconUrl", it.iconImage)
                put("selectedIconUrl", it.iconImage)
                put("isSelected", it.wLSSlug == selectedGame.wLSSlug)
                put("isDreamTeamEnabled", it.isDreamTeamEnabled)
            }
        }.toString()
    }

    private fun fetchGameName(): String {
        val gameService = ServiceFactory.getInstance().gameConfigService.get()
        return gameService.getCurrentGame().gameName
    }

    /**
     * Returns the stored config fetch time as decimal text, or "0" when the DSPrefs file has no
     * such entry.
     */
    private fun handelDSPrefsStorage(): String {
        val dsPref = DreamApplication.getInstance().getSharedPreferences("DSPrefs", 0)
        val dsPrefExt = "config_fetched_timestamp"
        return dsPref.getLong(dsPrefExt, 0L).toString()
    }

    /**
     * Returns null for any key it does not handle, so getValueFromLocalStorage carries on with
     * storage. For the two locale keys, defValue also chooses the fallback locale passed to the
     * manager. When the result is UNKNOWN, the original default string is returned unchanged.
     */
    private fun handleAppLanguage(key: String, defValue: String): Any? {
        val localManager = AppLocaleManager.get()
        return when (key) {
            "lang_changed" -> localManager.getLanguageChanged()
            "user_language" -> {
                val locale = localManager.getUserLocale(getD11Locale(defValue))
                if (locale != D11Locale.UNKNOWN) locale.langKey else defValue
            }

            "app_language" -> {
                val locale = localManager.getAppLocale(getD11Locale(defValue))
                if (locale != D11Locale.UNKNOWN) locale.langKey else defValue
            }

            else -> null
        }
    }

    /**
     * Only the four listed locales are recognised by their langKey. Any other string maps to
     * UNKNOWN.
     */
    private fun getD11Locale(defValue: String): D11Locale {
        return when (defValue) {
            D11Locale.ENGLISH.langKey -> D11Locale.ENGLISH
            D11Locale.HINDI.langKey -> D11Locale.HINDI
            D11Locale.KANNADA.langKey -> D11Locale.KANNADA
            D11Locale.MARATHI.langKey -> D11Locale.MARATHI

            else -> D11Locale.UNKNOWN
        }
    }

    /**
     * The next flow from the resolver arrives on the main thread and is offered to FlowNavigator
     * first, falling back to an explicit Intent. permissionsListener runs after the navigation in
     * both cases.
     */
    private fun openNext(button: FlowResolver) {
        button.get()
            .observeOn(AndroidSchedulers.mainThread())
            .addListener {
                if (!FlowNavigator.tryNavigate(it, currentActivity)) {
                    reactApplicationContext?.currentActivity?.startActivity(getIntentForScreen(it))
                }
                ActivityStack.permissionsListener()
            }
    }

    /**
     * Builds an explicit Intent to the flow's parentActivity. A parent named HomeActivity, while
     * RN bottom tabs are on, is redirected to RN_HOME's activity with a BottomTabs route. That
     * route's params are FlowNavigator.get() with the flow's extras merged over them, so extras
     * win on a shared key. Otherwise the FlowState itself goes under "Flow_State" and its extras
     * are copied too.
     */
    internal fun getIntentForScreen(state: FlowState): Intent {
        DebugLogger.log("Get Intent called for Flow state $state")
        AppLogger.log("Get Intent called for Flow state $state")
        var intent = Intent(reactApplicationContext, state.flowState.parentActivity)
        // The match uses the class's simple name, so any parent activity class named HomeActivity
        // is redirected, whatever its package.
        if ("HomeActivity" == state.flowState.parentActivity.simpleName && appFeature.isRNBottomTabsEnabled()) {
            val newFlowState = FlowState(FlowStates.RN_HOME)
            intent = Intent(reactApplicationContext, newFlowState.flowState.parentActivity)
            val extras = FlowNavigator.get()
            extras.putAll(ReactConversions.bundleToMap(state.extras))
            intent.putExtras(RouteBundles.toBundle(RouteProps(ReactRoute.BottomTabs.name, extras)))
        } else {
            intent.putExtra("Flow_State", state)
            AppHelper.putExtras(state.extras, intent)
        }
        if (state.isTaskToBeCleared) {
            // CLEAR_TASK only takes effect together with NEW_TASK, which is why both flags are
            // added for flows that clear the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    /**
     * Acts only when ReactHomeActivity is the current activity, and passes type to its update. Any
     * other screen ignores the call.
     */
    fun playStoreAppUpdateSideDrawer(type: String) {
        val activity = reactApplicationContext.currentActivity
        if (activity is ReactHomeActivity) {
            activity.update(type)
        }
    }

    /** The module's React context, for its actions (ReactContextBaseJavaModule keeps it protected). */
    internal val reactContext: ReactApplicationContext get() = reactApplicationContext

    /**
     * On the main thread, JS first receives the event named by key, carrying the map plus "screen"
     * = "ChatListFragment". Then TriggerFromNativeAction runs with the same key, module, map and
     * screen name.
     */
    fun triggerFromNative(key: String, map: HashMap<String, Serializable>) {
        val fragment = "ChatListFragment"

        AppUtils.runOnMainThread {
            val payload = Arguments.makeNativeMap(map as Map<String, Any>)
            payload.putString("screen", fragment)
            ReactEventEmitter.emit(
                reactApplicationContext,
                key,
                ReactEvents.Payload.Data(payload),
                false
            )
            TriggerFromNativeAction(key, this, map, fragment).invoke()
        }
    }

    fun isAutomatorBuild(): Boolean {
        return BuildFlags.isAutomator
    }

    fun isPerfBuild(): Boolean {
        return BuildFlags.isPerf
    }

    /**
     * A null segmentIndex becomes 0.0, and any Number is widened to Double, so an Int 3 is passed
     * as 3.0.
     */
    fun updateUserSegmentAndSetUtmParams(analyticsKey: String?, segmentIndex: Number?) {
        AppHelper.set(analyticsKey, segmentIndex?.toDouble() ?: 0.0)
    }

    /**
     * Runs off the calling thread and sends the text both to the logs highway and to crash
     * reporting under "REACT_NATIVE_CRASH". The Throwable is created here, so its stack trace
     * points at this block, and the JS error travels only as the message.
     */
    fun sendCrashLogs(error: String) {
        AppUtils.runBlockAsync {
            appFeature.pushLogsDataHighway("REACT_NATIVE_CRASH", error)
            CrashReporter("REACT_NATIVE_CRASH").report(Throwable(error))
        }
    }


    /**
     * The write side of getValueFromLocalStorage; an unrecognised type writes nothing. Numbers may
     * end up as Int, Long or String for one key, which is why the reader's "number" branch falls
     * back through Long and String.
     */
    fun setValueFromLocalStorage(key: String, type: String, value: String) {
        when (type) {
            "string" -> d11Storage.setString(key, value)
            "boolean" -> d11Storage.setBoolean(key, value.toBoolean())
            "number" -> {
                // Numbers arrive as strings and are stored in the narrowest type that fits. For
                // example, "42" is stored with setInt, and "3000000000" is stored with setLong
                // because it is above 2147483647; "1.5" is stored as its text. A value that is not
                // numeric throws NumberFormatException.
                if (value.toLongOrNull() == null && value.toDoubleOrNull() != null) {
                    d11Storage.setString(key, value)
                } else if (value.toLong() > Int.MAX_VALUE || value.toLong() < Int.MIN_VALUE) {
                    d11Storage.setLong(key, value.toLong())
                } else {
                    d11Storage.setInt(key, value.toInt())
                }
            }
        }
    }

    fun shouldFetchDataOnReact(): Boolean {
        return ReactFetchConfig.isFetchEnabled()
    }

    /**
     * Runs on the main thread and dispatches on actionType. Unknown types do nothing. Null params
     * become an empty map, and the action branches read their fields from that map.
     */
    fun performAction(actionType: String, actionParams: HashMap<String, Serializable>?) {
        AppUtils.runOnMainThread {
            val data = actionParams ?: HashMap()
            val dataMap = ReactMapConverter.toReadableMap(data)

            when (actionType) {
                "inAppReview" -> {
                    // The top activity is captured before the review request starts, so the review
                    // flow launches on the activity that was in front when JS asked. If no review
                    // manager is obtained, only a "Context was null" log is sent.
                    val context = reactApplicationContext
                    val contextWeakRef = WeakReference<Context>(context)
                    val currentActivity = DreamApplication.getInstance().topActivity
                    contextWeakRef.get()?.let { safeContext ->
                        ReviewManagerProvider.getReviewManager(safeContext)
                    }?.let {
                        it.requestReviewFlow()?.addOnCompleteListener { task ->
                            try {
                                // Failures while handling the completed request are caught and
                                // reported as a log line, so they do not escape the Task callback.
                                performAppReviewAction(task, it, currentActivity)
                            } catch (e: Exception) {
                                appFeature.pushLogsDataHighway("D11ReactJSIModuleImpl", "Perform app review action failed")
                            }
                        }
                    } ?: run {
                        appFeature.pushLogsDataHighway("D11ReactJSIModuleImpl", "Context was null")
                    }
                }
                "sendUsageStats" -> {
                    appFeature.sendUsageStats()
                }

                "initAlraLin" -> {
                    // The SDK is initialised only when depositFeature reports it enabled.
                    // Otherwise the action is a no-op.
                    if (depositFeature.isAlraLinEnabled())
                        AlraLinInitializer.initialize(DreamApplication.getInstance() as Application)
                }

                "showToast" -> {
                    // Requires actionParams itself to be non-null. Missing title, message or
                    // toastType become empty strings, and toastType picks the toast style in
                    // showToast.
                    actionParams ?: return@runOnMainThread
                    val title: String = dataMap.getString("title") ?: ""
                    val message: String = dataMap.getString("message") ?: ""
                    val toastType: String = dataMap.getString("toastType") ?: ""
                    showToast(title, message, toastType)
                }
                "createDpayWalletAccount" -> createWalletAccount(dataMap)

                "updateOnBoarding" -> {
                    dataMap ?: return@runOnMainThread
                    val flag = dataMap.getBoolean("onBoardingFlag")
                    appFeature.setIsOnBoarding(flag)
                    appFeature.updateOnBoardingFlag(flag)
                    // Only onboarding coming from the onboarding journey refreshes unannounced
                    // flags, and updateUnannouncedFlags fetches them only while a logout is
                    // pending.
                    if (dataMap.getBoolean("is_from_onboard_journey"))
                        updateUnannouncedFlags()
                }

                "evictGamesAPICache" -> {
                    // A new CacheController clears whatever is cached for the "/games" path.
                    CacheController().clearCache("/games")
                }
                "toggle_allow_screenshot" -> {
                    // true for shouldBlockScreenShot sets FLAG_SECURE on the current window, and
                    // false clears it.
                    toggleScreenShot(dataMap.getBoolean("shouldBlockScreenShot"))
                }

                "rn_join_performed" -> {
                    // Republishes the JS join result as an RNJoinFeatureUpdate. Missing message or
                    // source become empty strings.
                    val didJoinSuccessfully = dataMap.getBoolean("isSuccess")
                    val message = dataMap.getString("message") ?: ""
                    val shouldShowToast = dataMap.getBoolean("shouldHandleToast")
                    val source = dataMap.getString("source") ?: ""
                    FeatureProvider.getInstance()
                            .featureUpdatePublisher
                            .postFeatureUpdate(RNJoinFeatureUpdate(
                                    didJoinSuccessfully,
                                    message,
                                    shouldShowToast,
                                    source
                            )
                            )
                }

                "downloadAppUpdate" -> {
                    // data is passed rather than actionParams, so null params reach startAppUpdate
                    // as an empty map, where the missing "appUrl" makes it return.
                    val finalData = data

                    // Before Android 11 the update download needs the storage permission first
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        startAppUpdate(finalData)
                    } else {
                        PermissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                object : PermissionCallback {
                                    override fun onGranted() {
                                        startAppUpdate(finalData)
                                    }

                                    override fun onDenied() {
                                        appUpdateError()
                                    }

                                    override fun onPermanentlyDenied() {
                                        appUpdateError()
                                    }
                                },
                                currentActivity,
                                203
                        )
                    }
                }
            }
        }
    }

    /**
     * A successful request launches the review flow on the given activity and then tracks whether
     * that flow task succeeded. A null activity means nothing is launched or tracked. A failed
     * request with ReviewException tracks false and opens the Play Store page. Any other exception
     * is ignored.
     */
    internal fun performAppReviewAction(
        task: Task<ReviewInfo>, manager: ReviewManager, context: Activity?
    ) {
        if (task.isSuccessful) {
            // We can get the ReviewInfo object
            val reviewInfo = task.result
            context?.let {
                val flow = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener { reviewTask ->
                    appFeature.trackEvent(AppReviewEvent(ReviewFlowCompletion(reviewTask.isSuccessful)))
                }
            }
        } else {
            val exception = task.exception
            when (exception) {
                is ReviewException -> {
                    appFeature.trackEvent(
                        AppReviewEvent(ReviewFlowCompletion(false))
                    )
                    context?.let { AppHelper.openPlayStore(context) }
                }
            }
        }
    }

    /**
     * The activity comes from the bridge holder's React context, not from this module's.
     * FLAG_SECURE, which keeps the window out of screenshots and screen recordings, is never set
     * on automator builds. isEnable false always clears it.
     */
    internal fun toggleScreenShot(isEnable: Boolean) {
        val reactContext = Dream11ReactBridge.get().get() as ReactApplicationContext?
        val activity = reactContext?.currentActivity
        if (activity != null) {
            if (isEnable && !BuildFlags.isAutomator) {
                activity.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            } else {
                activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * Needs both a current activity and a map, and does nothing otherwise. Missing strings become
     * empty. With isJITEnabled, "winnings" becomes jitPrizeDue and the tag is DP_JIT. Otherwise
     * jitPrizeDue is null and the tag is DP_Withdrawal.
     */
    internal fun createWalletAccount(paymentMap: ReadableMap?) {
        val reactContext = Dream11ReactBridge.get().get() as ReactApplicationContext?
        val activity = reactContext?.currentActivity
        if (activity != null && paymentMap != null) {

            // Extract values from the paymentMap with null checks for strings
            val checkSum = paymentMap.getString("checkSum") ?: ""
            val base64 = paymentMap.getString("base64") ?: ""
            val firstName = paymentMap.getString("firstName") ?: ""
            val lastName = paymentMap.getString("lastName") ?: ""
            val dob = paymentMap.getString("dob") ?: ""
            val pan = paymentMap.getString("pan") ?: ""
            val isJITEnabled = paymentMap.getBoolean("isJITEnabled")

            // Handle jitPrizeDue, checking for it only when isJITEnabled is true
            val jitPrizeDue: Double? = if (isJITEnabled) {
                // getDouble is only reached when isJITEnabled is true, so the map must carry
                // "winnings" in that case.
                paymentMap.getDouble("winnings")
            } else {
                null
            }
            val itemTag = if (isJITEnabled) "DP_JIT" else "DP_Withdrawal"
            PaymentEvents.log(appFeature, itemTag, "withdraw")

            // The result listener is registered before the payment screen is created, so it is in
            // place when that screen returns a result.
            ReactActivityHolder.setActivityResultListener(D11ReactJSIModuleImplCreateWalletAccount(Wallet.ALRALIN.name, this))
            D11PaymentManager.create(
                activity,
                base64,
                checkSum,
                firstName,
                lastName,
                dob,
                pan,
                isJITEnabled,
                jitPrizeDue
            )
            // This second listener logs the same tag and "withdraw" event again when ActivityStack
            // reports the payment result.
            ActivityStack.setResultListener(PaymentResultListener {
                PaymentEvents.log(appFeature, itemTag, "withdraw")
            })
        }
    }

    internal fun updateUnannouncedFlags() {
        if (appFeature.isLogoutPending()) {
            appFeature.fetchUnannouncedFlags()
        }
    }

    /**
     * Maps the four scroll constants to their EventType and posts a FeatureUpdate. Any other name
     * posts nothing.
     */
    private fun sendScrollEvent(eventName: String) {
        val event: EventType? = when (eventName) {
            SCROLL_UP -> EventType.SCROLLVIEW_SCROLLED_UP
            SCROLL_DOWN -> EventType.SCROLLVIEW_SCROLLED_DOWN
            SCROLL_END -> EventType.SCROLLVIEW_SCROLL_ENDED
            SCROLL_START -> EventType.SCROLLVIEW_SCROLL_STARTED
            else -> null
        }
        event?.let {
            CoreComponent.get().appState().postFeatureUpdate(
                FeatureUpdate(it)
            )
        }
    }


    /**
     * The toast is anchored on the first child of the activity's content view, so no current
     * activity or an empty content view shows nothing. "warning" picks the warning toast. For the
     * other toast, the success flag is true only for "success", so "error" or any other status
     * gets the non-success style.
     */
    internal fun showToast(title: String, description: String, status: String) {
        reactApplicationContext.currentActivity?.apply {
            val contentView = findViewById<ViewGroup>(android.R.id.content)
            val view = contentView?.getChildAt(0)
            view?.let {
                if (status == "warning") {
                    AppHelper.showWarningToast(this, view, title, description)
                } else AppHelper.showToast(
                    this,
                    view,
                    title,
                    description,
                    status == "success"
                )
            }
        }
    }

    /**
     * The tag is prefixed with "RN::" to mark entries written from JS.
     */
    fun writeUserLogs(tag: String, time: String) {
        AppLogger.write("RN::${tag}", time)
    }

    fun isNotificationUnsubscribed(): Boolean {
        return appFeature.isNotificationUnsubscribed()
    }

    fun isDreamTeamEnabled(): Boolean {
        return appFeature.isDreamTeamEnabled()
    }

    fun isOnBoarding(): Boolean {
        return appFeature.isOnBoarding()
    }

    /**
     * A sport with no mapped game id returns an empty string instead of null, so JS always
     * receives a String.
     */
    fun mapWlsSlugToGameId(sport: String): String {
        return deepLinkingFeature.getGameId(sport) ?: ""
    }

    fun getDefaultGameIdToLandOn(): String {
        return deepLinkingFeature.getDefaultGameId() ?: ""
    }

    /**
     * Both checks must pass, and invoke() is only evaluated when isEnabled() is true. Any
     * exception from the config reports false.
     */
    fun isPipConditionEnabled(): Boolean {
        return try {
            CoreComponent.get().pipConfig().isEnabled() && CoreComponent.get().pipConfig().invoke()
        } catch (exception: Exception) {
            false
        }
    }

    fun setFirebaseCustomKey(value: String, key: String) {
        // Note the argument order. The value comes first in this method, and the key comes first
        // in the call. The value goes to both Crashlytics and the app feature; the key only to
        // Crashlytics.
        AppUtils.runBlockAsync {
            CrashlyticsHelper.setCustomKey(key, value)
            appFeature.recordCustomKey(value)
        }
    }

    /**
     * Returns one of three strings. "GPS_UNAVAILABLE" covers both a device without a GPS provider
     * and any exception while querying the location service.
     */
    fun checkGpsState(): String {
        return try {
            val manager =
                reactApplicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (manager.allProviders.contains(LocationManager.GPS_PROVIDER)) {
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) "GPS_ON" else "GPS_OFF"
            } else {
                "GPS_UNAVAILABLE"
            }
        } catch (e: Exception) {
            "GPS_UNAVAILABLE"
        }
    }

    fun isPluggerFeatureFlagEnabled(): Boolean {
        return PluggerFeatureFlags.isEnabled()
    }

}
