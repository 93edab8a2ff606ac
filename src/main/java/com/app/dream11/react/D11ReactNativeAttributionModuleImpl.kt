/*
 * Bridges attribution and analytics calls from React Native JavaScript to native services. UTM
 * getters read the application's stored UTM parameters on each call and resolve the promise with
 * them, either one at a time or as a map. Event and screen calls name their target services as
 * strings, which getEventTracker turns into EventTracker values before AnalyticsManager's provider
 * sends them. Referral, device and UID requests answer through the passed Promise, and the
 * referral one waits on a subscription that either resolves or rejects it.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.garmeza.react.bridge.D11ReactNativeAttributionModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import java.lang.ref.WeakReference
import common.AnalyticsManager
import common.toOneLevelMap
import common.track

class D11ReactNativeAttributionModuleImpl(reactApplicationContext: ReactApplicationContext) :
    D11ReactNativeAttributionModule(reactApplicationContext) {

    companion object {
        const val name = "Dream11ReactAttributionBridge"
        /**
         * Every constructor call sets this, so it holds the context of the most recently built
         * module. Reading it before any instance exists throws, and the weak reference lets the
         * context be collected while it is still referenced here.
         */
        lateinit var reactApplication: WeakReference<ReactApplicationContext>
        const val TAG = "ATTRIBUTION "
    }

    init {
        reactApplication = WeakReference<ReactApplicationContext>(reactApplicationContext)
        reactApplication.get()
    }

    override fun getName(): String {
        return "D11AttributionModule"
    }

    @ReactMethod
    override fun utmSource(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().haptikSdk.utmParams().utmSource())
    }

    @ReactMethod
    override fun utmCampaign(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().haptikSdk.utmParams().utmCampaign())
    }

    @ReactMethod
    override fun utmContent(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().haptikSdk.utmParams().utmContent())
    }

    @ReactMethod
    override fun utmTerm(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().haptikSdk.utmParams().utmTerm())
    }

    @ReactMethod
    override fun utmMedium(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().haptikSdk.utmParams().utmMedium())
    }

    @ReactMethod
    override fun utmRetarget(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().haptikSdk.utmParams().utmCampaign())
    }

    @ReactMethod
    override fun utmRetargetContent(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().haptikSdk.utmParams().utmContent())
    }


    @ReactMethod
    override fun trackEvent(name: String, properties: ReadableMap, servicesData: ReadableArray?) {
        // A non-empty service list gets one event per named service. A null or empty list sends a
        // single event through the provider's generic track, with properties flattened by
        // toOneLevelMap. For example, ["clevertap", "firebase"] makes two track calls, first with
        // CLEVERTAP and then with FIREBASE.
        if (servicesData != null && servicesData.size() > 0) {
            servicesData.toArrayList().forEach {
                // Null entries are skipped. Every other entry is matched by its string form, so an
                // unknown name goes to APPSFLYER through getEventTracker's fallback.
                it?.let {
                    AnalyticsManager.getInstance().provider().invoke().track(
                        getEventTracker(it.toString()),
                        NewEvents(name).apply {
                            // Every property value is converted with toString, so numbers,
                            // booleans and nested maps reach the tracker as text. A fresh
                            // NewEvents is built for each service.
                            properties.entryIterator.forEach { eventProperty ->
                                this.addProperty(
                                    eventProperty.key, eventProperty.value.toString()
                                )
                            }
                        })
                }
            }
        } else {
            AnalyticsManager.getInstance().provider().track(name, properties.toOneLevelMap())
        }

    }

    @ReactMethod
    override fun performSetup() {
        AnalyticsManager.getInstance().provider().invoke().refresh()
    }

    @ReactMethod
    override fun performLogoutOn(services: ReadableArray) {
        AnalyticsManager.getInstance().provider().invoke().invoke()
    }

    @ReactMethod
    override fun appsFlyereferralLink(callback: Promise) {
        // An unset referral code is read as the empty string and is still passed to getFlag.
        val referralCode = ServiceFactory.getInstance()
            .device.get().haptikSdk.storage().getString("referral_code", "")
        val observer = ServiceFactory.getInstance().eventServicesManager.get().getFlag(referralCode)
        // When getFlag returns null the promise resolves with null.
        if (observer != null) {
            // A success value resolves the promise and an error rejects it, so JavaScript sees a
            // failure as a rejected promise.
            observer.subscribe(
                {
                    callback.resolve(it)
                }, {
                    callback.reject(it)
                }
            )
        } else {
            callback.resolve(null)
        }
    }

    @ReactMethod
    override fun logScreenName(screenName: String, services: ReadableArray) {
        // An empty list logs nothing. Each non-null entry logs the same screen name to its own
        // tracker, and unknown names fall back as they do in getEventTracker.
        if (services.size() > 0) {
            services.toArrayList().forEach {
                it?.let {
                    AnalyticsManager.getInstance().provider().invoke()
                        .logScreen(getEventTracker(it.toString()), screenName)
                }
            }
        }
    }

    @ReactMethod
    override fun getUTMParamsdictionaryValue(callback: Promise) {
        // The keys are the snake_case UTM names, and utmParams() is fetched again for each of the
        // five values.
        val writableMap = WritableNativeMap()
        writableMap.putString(
            "utm_source",
            DreamApplication.getInstance().haptikSdk.utmParams().utmSource()
        )
        writableMap.putString(
            "utm_campaign",
            DreamApplication.getInstance().haptikSdk.utmParams().utmCampaign()
        )
        writableMap.putString(
            "utm_content",
            DreamApplication.getInstance().haptikSdk.utmParams().utmContent()
        )
        writableMap.putString(
            "utm_term",
            DreamApplication.getInstance().haptikSdk.utmParams().utmTerm()
        )
        writableMap.putString(
            "utm_medium",
            DreamApplication.getInstance().haptikSdk.utmParams().utmMedium()
        )
        callback.resolve(writableMap)
    }

    @ReactMethod
    override fun getUTMParamsdictionaryValueForLogin(callback: Promise) {
        // Login uses a separate two-key map whose retarget entries carry the campaign and content
        // values.
        val writableMap = WritableNativeMap()
        writableMap.putString(
            "utm_retarget",
            DreamApplication.getInstance().haptikSdk.utmParams().utmCampaign()
        )
        writableMap.putString(
            "utm_retarget_content",
            DreamApplication.getInstance().haptikSdk.utmParams().utmContent()
        )
        callback.resolve(writableMap)
    }

    @ReactMethod
    override fun getAppsFlyerUID(callback: Promise) {
        callback.resolve(AnalyticsManager.getInstance().provider().invoke().appsFlyerUid())
    }

    @ReactMethod
    override fun uniqueDeviceID(callback: Promise) {
        // This is called on provider() itself, not on its invoke() result as the other tracker
        // calls are.
        callback.resolve(AnalyticsManager.getInstance().provider().uniqueDeviceId())
    }

    fun getEventTracker(value: String?): EventTracker {
        // Matching is exact and case-sensitive. Null or any unlisted name, such as "Firebase",
        // returns APPSFLYER, so a mistyped service still reaches a tracker instead of failing.
        when (value) {
            "appsflyer" -> {
                return EventTracker.APPSFLYER
            }
            "clevertap" -> {
                return EventTracker.CLEVERTAP
            }
            "firebase" -> {
                return EventTracker.FIREBASE
            }
            "ixtelin" -> {
                return EventTracker.IXTELIN
            }
            "d11Analytics" -> {
                return EventTracker.IN_HOUSE
            }
            "crashlytics" -> {
                return EventTracker.FIREBASE_CRASHLYTICS
            }
            else -> {
                return EventTracker.APPSFLYER
            }
        }
    }


}
