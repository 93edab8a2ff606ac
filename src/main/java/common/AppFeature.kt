package common

import com.app.dream11.model.IAppDataProvider
import o.AnalyticsFeature
import o.DeviceInfo
import o.TrackableEvent
import shared.ServiceProvider

/**
 * The app-wide feature that the JSI module calls: AnalyticsFeature's flags and events, plus the
 * onboarding, logout and usage members that JavaScript triggers.
 */
open class AppFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AnalyticsFeature(dataProvider, serviceProvider) {

    /** The persisted onboarding flag (the preference isOnBoarding reads). */
    fun updateOnBoardingFlag(flag: Boolean) {
        database.preferences.putBoolean("shouldShowOnboarding", flag)
    }

    fun isLogoutPending(): Boolean = database.preferences.getBoolean(LOGOUT_PENDING, false)

    /** Drops the cached feature flags, so the next reads fetch them anew. */
    fun fetchUnannouncedFlags() {
        serviceProvider.appService.refresh()
    }

    fun sendUsageStats() {
        trackEvent(SimpleEvent("UsageStats", emptyMap()))
    }

    fun recordCustomKey(value: String) {
        pushLogsDataHighway("CustomKey", value)
    }

    /** The device's identity, as the contest screens receive it. */
    fun getDeviceInfo(): common.DeviceInfo = dataProvider.device

    /** Whether the user is onboarding, as the contest screens are told. */
    fun getOnboardingFlag(): Boolean = isOnBoarding()

    fun getAdvertisingInfo(): AdvertisingInfo = AdvertisingInfo(dataProvider.device.context)

    /**
     * The user's onboarding is not done yet: the stored onboarding flag is still set, even while the
     * remote disable_onboarding setting keeps isOnBoarding off.
     */
    fun isOnboardingPending(): Boolean = database.preferences.getBoolean("shouldShowOnboarding", false)

    private val attributions by lazy { o.AttributionManager() }

    /** What the attribution SDKs tell of the install. */
    fun getAttributionManager(): o.AttributionManager = attributions

    /** The install's attribution data, kept for the app's links and requests. */
    fun setAppsFlyerData(data: AppsFlyerData) {
        latestAppsFlyerData = data
    }

    /** Whether a campaign's attribution may open its deep link (the remote switch ATTRIBUTION_DEEP_LINK). */
    fun shouldHandleAttributionDeepLink(): Boolean = serviceProvider.appService.isFeatureEnabled(ATTRIBUTION_DEEP_LINK)

    /** Whether the install's attribution was already sent (the preference API_FLAG). */
    fun isApiFlagSet(): Boolean = database.preferences.getBoolean(API_FLAG, false)

    fun setApiFlag(flag: Boolean) {
        database.preferences.putBoolean(API_FLAG, flag)
    }

    /** Where the signup takes its campaign parameters from: the UTM store. */
    fun getSignupConfig(): o.UtmParamsHolder = attributions.utmStore

    /** Where the campaign parameters were read (the utm_ref that the links keep). */
    fun getSignupData(): String? = database.preferences.getString("utm_ref", "")

    /** The active game's site (wls) id; null while no game is active. */
    val siteId: String?
        get() = activeGameConfig?.wlsId

    /** Makes the game of the site id active; an unknown one changes nothing. */
    fun setSiteId(siteId: String) {
        getGameByWlsId(siteId)?.let { setActiveGame(it.getWLSSlug()) }
    }

    /** A game id that the attribution named but no game config has, kept as it came. */
    fun setGameId(gameId: String) {
        database.preferences.putString(ATTRIBUTION_GAME_ID, gameId)
    }

    class AdvertisingInfo(private val context: android.content.Context) {
        fun getAdvertiserId(): String? = DeviceInfo.getAdvertiserId(context)
    }

    class SimpleEvent(private val name: String, private val props: Map<String, Any>) : TrackableEvent {
        override fun getEventName(): String = name
        override fun getProperties(): Map<String, Any> = props
    }

    companion object {
        const val LOGOUT_PENDING = "logout_pending"
        const val ATTRIBUTION_DEEP_LINK = "should_handle_attribution_deeplink"
        const val API_FLAG = "appsflyer_attribution_sent"
        const val ATTRIBUTION_GAME_ID = "attribution_game_id"

        /** The latest attribution data of the install. */
        @Volatile
        @JvmStatic
        var latestAppsFlyerData: AppsFlyerData = AppsFlyerData()
    }
}
