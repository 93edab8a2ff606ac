/*
 * Starts the home screen prefetch queries and logs each one through Tracker under a fixed section
 * key. A start entry is logged before the query, then a success entry with the returned data or a
 * failure entry with the error. Every query uses the default options and fetch policy and is
 * subscribed to on every call. The methods share no state and can be called in any order.
 */
package common

import com.app.dream11.reactnativehome.PrefetchFeature

/**
 * Prefetches the home screen sections and logs the outcome of each request.
 */
class HomeSectionLoader(
    private val appFeature: AppFeature,
    private val prefetchFeature: PrefetchFeature
) {

    /** Prefetches the upcoming matches. */
    fun fetchUpcomingMatches() {
        Tracker.logStart("upcomingMatches")
        prefetchFeature.upcomingMatchesQuery()
            .withOptions(QueryOptions.defaults())
            .withFetchPolicy(FetchPolicy.default())
            .subscribe(
                { instance -> Tracker.logSuccess("upcomingMatches", instance.data()) },
                { e -> Tracker.logFailure("upcomingMatches", e) }
            )
    }

    /** Prefetches the my-matches carousel. */
    fun fetchMyMatches() {
        Tracker.logStart("myMatches")
        prefetchFeature.myMatchesCarouselQuery()
            .withOptions(QueryOptions.defaults())
            .withFetchPolicy(FetchPolicy.default())
            .subscribe(
                { instance -> Tracker.logSuccess("myMatches", instance.data()) },
                { e -> Tracker.logFailure("myMatches", e) }
            )
    }

    /** Prefetches the offers; the flag tells whether the user is still onboarding. */
    fun fetchOffers() {
        Tracker.logStart("offers")
        // The banner flag is true when either onboarding check holds, so a pending onboarding
        // shows it even when onboarding is not active.
        prefetchFeature.offersQuery(shouldShowOnboardingBanner = appFeature.isOnBoarding() || appFeature.isOnboardingPending())
            .withOptions(QueryOptions.defaults())
            .withFetchPolicy(FetchPolicy.default())
            .subscribe(
                { instance -> Tracker.logSuccess("offers", instance.data()) },
                { e -> Tracker.logFailure("offers", e) }
            )
    }

    /** Prefetches the promotional matches when the prefetch feature allows it. */
    fun fetchPromotionalMatches() {
        // When this check is off, nothing is logged or requested, so no start entry appears for
        // this section.
        if (prefetchFeature.isPromotedTourHomeEnabled()) {
            Tracker.logStart("promotionalMatches")
            prefetchFeature.promotionalMatchesQuery()
                .withOptions(QueryOptions.defaults())
                .withFetchPolicy(FetchPolicy.default())
                .subscribe(
                    { instance -> Tracker.logSuccess("promotionalMatches", instance.data()) },
                    { e -> Tracker.logFailure("promotionalMatches", e) }
                )
        }
    }
}
