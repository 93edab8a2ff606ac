package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.NewEvents
import com.appsflyer.AppsFlyerLib
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType

/**
 * The analytics that JavaScript's attribution module reaches: events and screens go to the app's
 * trackers through its event services, with the install's AppsFlyer id and the device's id.
 */
class AnalyticsManager private constructor() {
    private val provider = AnalyticsProvider()

    fun provider(): AnalyticsProvider = provider

    companion object {
        private val manager by lazy { AnalyticsManager() }

        @JvmStatic
        fun getInstance(): AnalyticsManager = manager
    }
}

/** Hands out the app's analytics (invoke), and knows the device's id. */
class AnalyticsProvider {
    private val analytics = AppAnalytics()

    operator fun invoke(): AppAnalytics = analytics

    fun uniqueDeviceId(): String = DataHolderFactory.getInstance().provider.device.deviceId
}

/** The app's trackers: set up for the signed-in user, reset on logout (invoke), screens and the AppsFlyer id. */
class AppAnalytics {
    private val tracker get() = ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker()

    fun refresh() {
        tracker.onStart()
    }

    operator fun invoke() {
        tracker.reset()
    }

    /** The screen is kept for every tracker's next events. */
    @Suppress("UNUSED_PARAMETER")
    fun logScreen(eventTracker: EventTracker, screenName: String) {
        ServiceFactory.getInstance().serviceProvider.eventServices.setScreenName(screenName)
    }

    fun appsFlyerUid(): String? = AppsFlyerLib.getInstance().getAppsFlyerUID(DreamApplication.getInstance())
}

/** The event to one tracker. */
fun AppAnalytics.track(eventTracker: EventTracker, event: NewEvents) {
    val services = ServiceFactory.getInstance().serviceProvider
    services.eventServices.trackEvent(event, services.gameConfigService.activeGameConfig, listOf(eventTracker))
}

/** An event by name with its properties (their text), to the in-house tracker. */
fun AnalyticsProvider.track(name: String, properties: Map<String, Any?>) {
    val event = NewEvents(name)
    properties.forEach { (key, value) -> event.addProperty(key, value?.toString()) }
    invoke().track(EventTracker.IN_HOUSE, event)
}

/** The map's entries, a nested map or array as its text. */
fun ReadableMap.toOneLevelMap(): Map<String, Any?> = toHashMap().mapValues { (key, value) ->
    when (getType(key)) {
        ReadableType.Map, ReadableType.Array -> value?.toString()
        else -> value
    }
}
