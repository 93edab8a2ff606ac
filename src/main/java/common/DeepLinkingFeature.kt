/*
 * Bridges JavaScript's link calls to a DeepLinkHandler that is made lazily on first use. Its
 * one-shot results are wrapped as deferred Observables, so nothing is resolved until someone
 * subscribes. Automation settings collect in an in-memory map and reach the preferences only when
 * apply runs, which then empties the map. Game lookups go through the game config service, turning
 * slugs into ids and back, and give empty text when nothing matches.
 */
package common

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.model.FlowState
import com.app.dream11.model.IAppDataProvider
import io.reactivex.Observable
import shared.ServiceProvider
import java.net.URI

/**
 * Deep-link helpers for JavaScript: a game's id from a link or a sport's slug, and the settings of
 * automation runs (device, latest flag values, mock experiments), kept until apply.
 */
class DeepLinkingFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AppFeature(dataProvider, serviceProvider) {

    /**
     * Keyed by preference name. Setting the same value twice keeps only the last one.
     */
    private val pending = HashMap<String, Any>()

    /** The links that open the app, and the app's own links, as the flows they lead to. */
    private val deepLinkHandler by lazy { DeepLinkHandler(dataProvider, DeepLinkConfig(serviceProvider)) }

    /** Keeps the link that opened the app, with its referral, offer and campaign, until its flow is asked for. */
    fun handleUrl(url: String?) {
        deepLinkHandler.handleUrl(url, true)
    }

    /** The flow that a link inside the app (a page's, a message's) leads to; worked out on subscribing. */
    fun getFlowStateForUrl(url: String?): Observable<FlowState> =
        Observable.defer { deepLinkHandler.resolveFlow(url).toObservable() }

    /** The flow that a promotion banner leads to (none for a banner without a link). */
    fun getFlowStateForPromotion(banner: MyPromotionsQuery.PromotionFeedBanner?): Observable<FlowState> = Observable.defer {
        // Because of defer, each subscription resolves the banner again; subscribing twice
        // resolves it twice.
        if (banner == null) Observable.empty() else deepLinkHandler.resolveBanner(banner).toObservable()
    }

    /** The flow of the link that opened the app, for the user as they are now (mobile verification first when asked for). */
    fun getFlowState(shouldVerify: Boolean): Observable<FlowState> =
        Observable.defer { deepLinkHandler.resolveCurrentFlow(shouldVerify).toObservable() }

    fun clearFlowState() {
        deepLinkHandler.reset()
    }

    /** A link that opened the app, as the event DeepLinkOpened. */
    fun trackDeepLink(model: core.DeepLinkTrackerModel) {
        trackEvent(com.app.dream11.model.NewEvents("DeepLinkOpened").addProperty("url", model.url)
            .addProperty("isFromAttribution", model.isFromAttribution))
    }

    /**
     * Each FlowResult becomes a single-shot Observable: its listener emits at most one flow state
     * and then completes.
     */
    private fun FlowResult<FlowState>.toObservable(): Observable<FlowState> = Observable.create { emitter ->
        addListener { flowState ->
            @Suppress("SENSELESS_COMPARISON")
            if (flowState != null) emitter.onNext(flowState)
            // Completes whether or not a value came, so a null result shows up as an empty stream.
            emitter.onComplete()
        }
    }

    fun setDevice(device: String) {
        pending["automation_device"] = device
    }

    fun setLatestFlagValues(value: Boolean) {
        pending["automation_latest_flag_values"] = value
    }

    fun setMockDRSExperiments(value: Boolean) {
        pending["automation_mock_drs_experiments"] = value
    }

    /** Writes the pending automation settings to the preferences. */
    fun apply() {
        // Booleans keep their type. Any other value, such as the device name, is stored as its
        // string.
        val prefs = database.preferences
        pending.forEach { (key, value) ->
            if (value is Boolean) prefs.putBoolean(key, value) else prefs.putString(key, value.toString())
        }
        // The map is cleared after writing, so a second apply with no new settings writes nothing.
        pending.clear()
    }

    /** The game of a link: the wls slug that starts its path, as the game's id ("" when none). */
    fun extractGameId(uri: URI): String {
        // For the path /cricket/match/1, trim and substringBefore give "cricket". A null path
        // gives "".
        val slug = uri.path?.trim('/')?.substringBefore('/').orEmpty()
        // An unknown slug maps to "" rather than null, unlike getGameId.
        return getGameId(slug) ?: ""
    }

    fun getSlug(gameId: String): String =
        serviceProvider.gameConfigService.getGameByGameId(gameId)?.getWLSSlug() ?: ""

    fun getGameId(wlsSlug: String): String? =
        serviceProvider.gameConfigService.getGameByWlsSlug(wlsSlug)?.gameId

    /**
     * Null when no game config is active.
     */
    fun getDefaultGameId(): String? = serviceProvider.gameConfigService.activeGameConfig?.gameId
}
