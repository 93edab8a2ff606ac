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
    fun getDeviceInfo(): common.DeviceInfo = common.DeviceInfo(dataProvider.device)

    /** Whether the user is onboarding, as the contest screens are told. */
    fun getOnboardingFlag(): Boolean = isOnBoarding()

    fun getAdvertisingInfo(): AdvertisingInfo = AdvertisingInfo(dataProvider.device.context)

    /**
     * The user's onboarding is not done yet: the stored onboarding flag is still set, even while the
     * remote disable_onboarding setting keeps isOnBoarding off.
     */
    fun isOnboardingPending(): Boolean = database.preferences.getBoolean("shouldShowOnboarding", false)

    class AdvertisingInfo(private val context: android.content.Context) {
        fun getAdvertiserId(): String? = DeviceInfo.getAdvertiserId(context)
    }

    class SimpleEvent(private val name: String, private val props: Map<String, Any>) : TrackableEvent {
        override fun getEventName(): String = name
        override fun getProperties(): Map<String, Any> = props
    }

    companion object {
        const val LOGOUT_PENDING = "logout_pending"
    }
}
