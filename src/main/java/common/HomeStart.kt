/*
 * Runs two independent startup jobs in order. The live check runs only when the config value
 * parses as an integer. The section prefetch runs only when the current index enables it, and then
 * fires four fetches in turn on one loader.
 */
package common

import com.app.dream11.core.factory.ServiceFactory
import o.LiveVideoEntry

/**
 * The home screen's work at the app's start: the "watch live" check of the match whose id the
 * remote config holds under [LIVE_MATCH_ID] (none while it is unset), and, while RN home prefetching is on
 * (the version feature's switch), the prefetch of the home sections by the registry's prefetch
 * feature.
 */
object HomeStart {
    const val LIVE_MATCH_ID = "live_match_id"

    @JvmStatic
    fun start() {
        val registry = FeatureRegistry.instance
        val prefetch = registry.getPrefetchFeature()
        // For example "1234" gives 1234, while "" or "12a" gives null and skips the check.
        val liveMatchId = prefetch.serviceProvider.config.getString(LIVE_MATCH_ID, "").toIntOrNull()
        if (liveMatchId != null) {
            LiveVideoEntry(ServiceFactory.getInstance().serviceProvider.httpClient.queries, registry.getSecondaryFeature())
                .check(prefetch.activeGameConfig.wlsSlug, liveMatchId)
        }
        // This early return skips only the prefetch; the live check above has already run.
        if (!registry.getCurrentIndex().isRnHomePrefetchingEnabled()) return
        HomeSectionLoader(FeatureProvider.getInstance().appFeature, prefetch).apply {
            fetchUpcomingMatches()
            fetchMyMatches()
            fetchOffers()
            fetchPromotionalMatches()
        }
    }
}
