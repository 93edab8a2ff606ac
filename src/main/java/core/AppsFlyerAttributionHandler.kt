/*
 * Receives attribution maps from the AppsFlyer tracker of the attribution manager and turns them
 * into analytics events, stored UTM and deep-link state, and a resolved site id. Each emitted map
 * either takes the campaign path, which records a UTM campaign event, or the install path, which
 * refreshes the shared AppsFlyerData and then sends postback, attribution and install-source
 * events in a fixed order. handleDeepLink is the only place that replaces appsFlyerData, and it
 * also hands the new instance to appFeature so both hold the same object. The installSent flag
 * lets the first install map carry the time since launch.
 */
package core

import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import common.AppFeature
import common.AppsFlyerData
import common.DeepLinkingFeature
import common.LoginFeature
import o.AttributionManager
import o.runBlockAsync
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.util.Locale

class AppsFlyerAttributionHandler(
    val appFeature: AppFeature,
    private val loginFeature: LoginFeature,
    val deepLinkingFeature: DeepLinkingFeature
) {
    /**
     * Stays false until the first install-path map has been fully handled. While it is false, the
     * postback and attribution events include time_since_launch.
     */
    private var installSent: Boolean = false
    private val emptyString = ""
    private val deepLinkParser = DeepLinkParser()
    /**
     * The lazy delegate is declared above appsFlyerData, so it is resolved during construction
     * when that initializer asks for the user and device ids.
     */
    private val attributionManager: AttributionManager by lazy {
        appFeature.getAttributionManager()
    }
    /**
     * Starts with an empty map. The private setter means only handleDeepLink can swap it, and it
     * does so each time a map is processed.
     */
    var appsFlyerData: AppsFlyerData = AppsFlyerData(
        HashMap(),
        attributionManager.getUserId(EventTracker.APPSFLYER),
        attributionManager.getDeviceId(EventTracker.APPSFLYER)
    )
        private set

    /**
     * Property initializers run before this block, so appFeature receives the initial empty-map
     * instance.
     */
    init {
        appFeature.setAppsFlyerData(appsFlyerData)
    }

    /**
     * Each call adds a new subscription on the io scheduler, and the subscription is not stored.
     * Emitted values are cast to Map<String, String> without a check.
     */
    fun observeAttributionData() {
        val flag = attributionManager.getAttributionData(
            EventTracker.APPSFLYER
        ).subscribeOn(Schedulers.io())
        flag.subscribe { data ->
            val attributionData = data as Map<String, String>

            // Maps carrying "data_type" only send a campaign postback, and deep link handling runs
            // only when the feature allows it or the ad set contains "alneren/offers". Any other
            // map is treated as install attribution and sets installSent.
            if (attributionData.containsKey("data_type")) {
                if (appFeature.shouldHandleAttributionDeepLink()) {
                    handleDeepLink(attributionData)
                } else {
                    val adSet = attributionData["af_adset"];
                    if (adSet != null && adSet.contains("alneren/offers")) {
                        handleDeepLink(attributionData);
                    }
                }
                // Runs on the campaign path whether or not the deep link was handled.
                sendPostback(attributionData);
            } else {
                // handleDeepLink must run first, because the steps after it read the appsFlyerData
                // that it rebuilds from this map. installSent is set last, so this first install
                // map still gets time_since_launch.
                handleDeepLink(attributionData)
                trackPostbackCall(
                    attributionData,
                    attributionManager.installTimeOf(EventTracker.APPSFLYER)
                )
                trackAttributionData(attributionManager.installTimeOf(EventTracker.APPSFLYER))
                fetchInstallSource()
                installSent = true
            }
        }
    }

    /**
     * If the map has neither pid nor media_source, the query parameters of its "link" value
     * replace it. pid wins over media_source as the source. For example, a link whose query holds
     * pid=fb and c=spring gives source "fb" and campaign "spring".
     */
    private fun sendPostback(attributionData: Map<String, String>) {
        var attributionData = attributionData

        if (attributionData.containsKey("pid") || attributionData.containsKey("media_source")) {
            // no need to change attributionData
        } else {
            attributionData =
                LinkUtils.getQueryParameters(attributionData["link"]) as Map<String, String>
        }
        // Field mapping: af_adset becomes medium, c becomes campaign, af_ad becomes content and
        // af_siteid becomes term.
        trackCampaignEvent(
            if (attributionData.containsKey("pid")) attributionData["pid"] else attributionData["media_source"],
            attributionData["af_adset"], attributionData["c"], attributionData["af_ad"],
            attributionData["af_siteid"]
        )
    }

    /**
     * Copies every raw attribution entry onto the event after the two fixed properties, and sends
     * it only to the IN_HOUSE tracker. Any exception is printed and swallowed, so a bad map never
     * breaks the subscription callback.
     */
    private fun trackPostbackCall(attributionData: Map<String, String>, installTime: Long) {
        try {
            val appsFlayerPostback =
                NewEvents("Appsflyer Postback Call", EventCategory.UNKNOWN)
                    .addProperty("User Registered", RegistrationState().isUserRegistered())
                    .addProperty("metaData", appsFlyerData.getMetaData())
            for ((key, value) in attributionData.entries) {
                appsFlayerPostback.addProperty(key, value)
            }
            // Elapsed time is now minus install time. An install at 1000 with now at 61000 gives
            // 60000.
            if (!installSent) {
                appsFlayerPostback.addProperty(
                    "time_since_launch",
                    System.currentTimeMillis() - installTime
                )
            }
            deepLinkingFeature.trackEvent(appsFlayerPostback, EventTracker.IN_HOUSE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The API flag from appFeature is set right after sending, so this event goes out once for as
     * long as the flag stays set. It is sent to every EventTracker value.
     */
    private fun trackAttributionData(installTime: Long) {
        if (appsFlyerData.hasAttributionData() && !appFeature.isApiFlagSet()) {
            val events = NewEvents("AppsFlyer Attribution Data Received", EventCategory.UNKNOWN)
                .addProperty("User Registered", RegistrationState().isUserRegistered())
                .addProperty("metaData", appsFlyerData.getMetaData())
            if (!installSent) {
                events.addProperty("time_since_launch", System.currentTimeMillis() - installTime)
            }
            deepLinkingFeature.trackEvent(
                events,
                *EventTracker.values()
            )
            appFeature.setApiFlag(true)
        }
    }

    private fun fetchInstallSource() {
        try {
            // Arguments map as follows: media becomes source, ad set becomes medium, ad becomes
            // content, install time is passed as a string, and the api flag is false.
            if (appsFlyerData.isInstallReady()) {
                runInstallSourceTask(
                    installMedia(),
                    adSet(),
                    getCampaign(),
                    adValue(),
                    installTime(),
                    false
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun runInstallSourceTask(
        source: String,
        medium: String,
        campaign: String,
        content: String,
        installTime: String,
        isFromApi: Boolean
    ) {
        // The event and its AppsFlyer id are built inside runBlockAsync, which reads appsFlyerData
        // at that point rather than at call time.
        runBlockAsync {
            val installSourceEvent =
                NewEvents(
                    "AppInstallSource",
                    EventCategory.UNKNOWN
                )
                    .addProperty("install_source", source)
                    .addProperty("install_medium", medium)
                    .addProperty("install_campaign", campaign)
                    .addProperty("install_content", content)
                    .addProperty("installTime", installTime)
                    .addProperty("api", isFromApi)
                    .addProperty("AppsFlyerID", appsFlyerData.appsFlyerId)
            deepLinkingFeature.trackEvent(installSourceEvent, *EventTracker.values())
        }
    }

    private fun trackCampaignEvent(
        source: String?,
        medium: String?,
        campaign: String?,
        content: String?,
        term: String?
    ) {
        // Null fields become empty strings, so UtmTrackingEvent never gets a null.
        runBlockAsync {
            val mapping = UtmTrackingEvent(
                campaign = UtmCampaign(campaign ?: emptyString),
                content = UtmContent(content ?: emptyString),
                medium = UtmMedium(medium ?: emptyString),
                source = UtmSource(source ?: emptyString),
                term = UtmTerm(term ?: emptyString)
            )
            deepLinkingFeature.trackEvent(mapping)
        }
    }

    private fun handleDeepLink(map: Map<String, String>) {
        // The new data is built and handed to appFeature before any branch, so every later step
        // sees this map.
        appsFlyerData = AppsFlyerData(
            map,
            attributionManager.getUserId(EventTracker.APPSFLYER),
            attributionManager.getDeviceId(EventTracker.APPSFLYER)
        )
        appFeature.setAppsFlyerData(appsFlyerData)
        val deeplinkUrl = DeepLinkParser.getDeepLinkUrlFromAppsFlyer(map)

        if (isDeepLinkEnabled().not() &&
            (!deepLinkParser.isDeepLink(deeplinkUrl) || isLoggedIn())
        ) {
            if (deeplinkUrl.isNotEmpty()) {
                appFeature.getSignupConfig().setUtmParams(
                    buildUtmParams(
                        deeplinkUrl,
                        appFeature.getSignupData()
                    )
                )
            }
        } else {
            // Resolves the site id from the ad set and reports the link as a deep link. af_adset
            // is saved in preference to af_dp, and nothing is saved when both keys are missing.
            resolveDeepLink(appsFlyerData.adSet)
            sendDeepLinkEvent(DeepLinkTrackerModel(deeplinkUrl, true))
            when {
                map.containsKey("af_adset") -> AttributionDeepLinkStore.save(
                    map["af_adset"].toString()
                )

                map.containsKey("af_dp") -> AttributionDeepLinkStore.save(
                    map["af_dp"].toString()
                )
            }
        }
    }

    /**
     * Wraps the current appsFlyerData; the second constructor argument is always null here.
     */
    fun buildUtmParams(deeplinkUrl: String?, fetchFrom: String?): UTMParams {
        return UTMParams(
            deeplinkUrl,
            null,
            fetchFrom,
            appsFlyerData
        )
    }

    private fun sendDeepLinkEvent(deepLinkTrackerModel: DeepLinkTrackerModel) {
        deepLinkingFeature.trackDeepLink(deepLinkTrackerModel)
    }

    /**
     * The game-id check uses the lowercased text. The lookup chain runs on the io scheduler, and
     * its result is written through setSiteId. The try block only covers exceptions thrown while
     * building and subscribing to the chain.
     */
    private fun resolveDeepLink(deeplinkUrl: String?) {
        try {
            if (deeplinkUrl != null && deepLinkParser.containsGameId(
                    deeplinkUrl.lowercase(Locale.getDefault())
                )
            ) {
                val gameId = extractGameId(deeplinkUrl).subscribeOn(
                    Schedulers.io()
                )
                val flag = gameId.flatMap {
                    resolveSiteId(it)
                }
                flag.doOnNext {
                    appFeature.setSiteId(it)
                }.subscribe()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty id falls back to getSiteId(). For an id with no matching game config, the id is
     * stored on appFeature and the fallback is used. Otherwise the config's wlsId is used.
     */
    private fun resolveSiteId(gameId: Optional<String>): Observable<String> {
        return if (gameId.isEmpty()) {
            Observable.just(getSiteId())
        } else {
            fetchGameConfig(
                gameId.get()
            )
                .doOnNext {
                    if (it.isEmpty()) {
                        appFeature.setGameId(gameId.get())
                    }
                }.map {
                    if (it.isEmpty()) getSiteId() else it.get().wlsId
                }
        }
    }

    private fun fetchGameConfig(id: String): Observable<Optional<GameConfig>> {
        // Observable.just evaluates its argument eagerly, so the game lookup runs when this method
        // is called inside flatMap.
        return Observable.just(Optional(deepLinkingFeature.getGameByGameId(id)))
    }

    private fun installMedia(): String {
        return appsFlyerData.media ?: emptyString
    }

    private fun adSet(): String {
        return appsFlyerData.adSet ?: emptyString
    }

    private fun getCampaign(): String {
        return appsFlyerData.campaign ?: emptyString
    }

    private fun adValue(): String {
        // Uses LinkUtils.isEmptyValue instead of a plain null check, so any value it rejects
        // becomes an empty string.
        return if (!LinkUtils.isEmptyValue(
                appsFlyerData.ad
            )
        ) appsFlyerData.ad else emptyString
    }

    fun installTime(): String {
        return appsFlyerData.installTime ?: emptyString
    }

    private fun getSiteId(): String {
        val site = appFeature.siteId
        // Null, empty or "0" gives "1"; a stored "7" stays "7".
        return if (site.isNullOrEmpty() || site.equals("0", true)) "1" else site
    }

    fun isLoggedIn(): Boolean {
        return loginFeature.isUserLoggedIn()
    }

    private fun isDeepLinkEnabled(): Boolean {
        return true
    }

    private fun extractGameId(deeplinkUrl: String): Observable<Optional<String>> {
        // Works from the first "gameid_" onward. "promo_gameid_42" becomes "gameid_42", splits
        // into ["gameid", "42"] and yields "42". When the marker is missing, an Optional wrapping
        // null is returned.
        val index = deeplinkUrl.indexOf("gameid_")
        if (index >= 0) {
            var gameIdUrl = deeplinkUrl.substring(index)
            // the game id is the part after the last underscore
            val gameId: List<String> = gameIdUrl.split(Regex("_"))
            return Observable.just(Optional(gameId.last()))
        }
        return Observable.just(Optional(null))
    }
}
