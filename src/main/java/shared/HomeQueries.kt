/*
 * Turns the home screen's arguments into Apollo GraphQL queries and hands each one to the private
 * deferred helper, which wraps it as a Deferred. The public functions only choose variables: plain
 * arguments pass straight through, Input.optional always sends its value, and Input.fromNullable
 * leaves the variable out when its argument is null. Each time a request's Single is subscribed,
 * deferred reads the endpoint and builds an ApolloClient over the one OkHttpClient the class
 * holds. It then applies the cache policy and response fetcher it is handed and turns the call
 * into a Single, so that OkHttpClient is the only state the requests share.
 */
package shared

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.app.dream11.core.service.graphql.api.MatchDataQuery
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.Size
import common.FetchPolicy
import common.QueryOptions
import io.reactivex.Single
import o.Deferred
import okhttp3.OkHttpClient

/**
 * The home screen's GraphQL queries, sent to the GraphQL backend at the address in the system
 * property [ENDPOINT_SETTING] (read on each request; a request fails while it is unset). Each
 * function builds its query from the home screen's arguments; nothing is sent until the returned
 * request is subscribed to.
 */
class HomeQueries(private val okHttpClient: OkHttpClient = OkHttpClient()) {

    /**
     * Arguments go to variables of other names: matchCountdownWindow to pageCount,
     * numberOfPreLiveMatches to page, shouldFetchOffers to pageSize, shouldIncludeContest to
     * showCustomMatches, shouldIncludeOthers to shouldShowMarqueePlayers. Only carousalIds,
     * variant and shouldFetchOffers can be left out; for example, variant = null sends no
     * personalizedVariant at all.
     */
    fun upcomingMatches(
        wlsSlug: String,
        wlsId: Int,
        matchCountdownWindow: Int,
        promotedTourIds: List<Int>,
        carousalIds: List<FilterValues>?,
        variant: String?,
        matchSection: MatchSection,
        numberOfPreLiveMatches: Int,
        shouldIncludeContest: Boolean,
        shouldIncludeOthers: Boolean,
        shouldFetchOffers: Int?,
        shouldIncludeV3Tours: List<Int>,
        shouldIncludeSuggestedTours: Boolean
    ): Deferred<Response<ShmeUpcomingMatchesQuery.Data>> = deferred(
        ShmeUpcomingMatchesQuery(
            slug = wlsSlug,
            wlsId = wlsId,
            pageCount = matchCountdownWindow,
            excludedTourIdsForPromotionalTourMatches = Input.optional(promotedTourIds),
            filterValues = Input.fromNullable(carousalIds),
            personalizedVariant = Input.fromNullable(variant),
            matchSection = matchSection,
            page = numberOfPreLiveMatches,
            showCustomMatches = Input.optional(shouldIncludeContest),
            shouldShowMarqueePlayers = Input.optional(shouldIncludeOthers),
            pageSize = Input.fromNullable(shouldFetchOffers),
            excludedTourIdsForSuggestedTourMatches = Input.optional(shouldIncludeV3Tours),
            shouldShowSuggestedTours = Input.optional(shouldIncludeSuggestedTours)
        )
    )

    /** The carousel's query has no variable for a number of matches; it is not sent. */
    fun myMatchesCarousel(
        wlsSlug: String,
        numberOfMatches: Int?,
        compareDate: CompareDate
    ): Deferred<Response<MyMatchesCarouselQuery.Data>> =
        deferred(MyMatchesCarouselQuery(slug = wlsSlug, startTime = Input.optional(compareDate)))

    /**
     * All four values are required variables passed without Input, so every request carries them.
     */
    fun matchData(site: String, tourId: Int, matchId: Int, showJoinCount: Boolean): Deferred<Response<MatchDataQuery.Data>> =
        deferred(MatchDataQuery(site = site, tourId = tourId, matchId = matchId, showJoinCount = showJoinCount))

    /**
     * size and shouldCallPromotionalBanner are always sent; a null bannerType or bannerUtmParams
     * drops types or utmParams from the request.
     */
    fun offers(
        wlsSlug: String,
        size: Size,
        bannerType: List<FeedBannerType>?,
        bannerUtmParams: BannerUtmParams?,
        shouldCallPromotionalBanner: Boolean
    ): Deferred<Response<OffersQuery.Data>> = deferred(
        OffersQuery(
            slug = wlsSlug,
            bannerSize = Input.optional(size),
            types = Input.fromNullable(bannerType),
            utmParams = Input.fromNullable(bannerUtmParams),
            shouldCallPromotionalBanner = Input.optional(shouldCallPromotionalBanner)
        )
    )

    /** The promotion banners of a size and kinds (the chat list's banner, MyPromotionView). */
    fun myPromotions(wlsSlug: String, size: Size?, bannerTypes: List<FeedBannerType>?): Deferred<Response<MyPromotionsQuery.Data>> =
        deferred(MyPromotionsQuery(slug = wlsSlug, bannerSize = Input.fromNullable(size), type = Input.fromNullable(bannerTypes)))

    /**
     * The list is always sent as tourIds, an empty list included.
     */
    fun promotionalMatches(wlsSlug: String, promotedTourIds: List<Int>): Deferred<Response<PromotionalMatchesQuery.Data>> =
        deferred(PromotionalMatchesQuery(slug = wlsSlug, tourIds = Input.optional(promotedTourIds)))

    /** The "watch live" link of a match of the site. */
    fun watchLive(site: String, matchId: Int): Deferred<Response<WatchAlneRenLiveQuery.Data>> =
        deferred(WatchAlneRenLiveQuery(site = site, matchId = matchId))

    /**
     * Each subscription runs the Single.defer block anew, reusing the same query object with a
     * fresh client.
     */
    private fun <D : Operation.Data, V : Operation.Variables> deferred(query: Query<D, D, V>): Deferred<Response<D>> =
        Deferred(QueryOptions.defaults(), FetchPolicy.default()) { options, fetchPolicy ->
            Single.defer {
                // Without the property the Single fails with IllegalStateException before any
                // client is built or anything reaches the network.
                val endpoint = System.getProperty(ENDPOINT_SETTING)
                    ?: return@defer Single.error<Response<D>>(IllegalStateException("$ENDPOINT_SETTING is not set"))
                // A client per subscription means a changed endpoint applies to the next request,
                // while the shared OkHttpClient keeps one connection pool and interceptor chain
                // for all of them.
                val client = ApolloClient.builder().serverUrl(endpoint).okHttpClient(okHttpClient).build()
                // The cache policy and response fetcher come from the lambda's options and
                // fetchPolicy parameters, not from the query.
                val call = client.query(query).toBuilder()
                    .httpCachePolicy(options.httpCachePolicy)
                    .responseFetcher(fetchPolicy.responseFetcher)
                    .build()
                // singleOrError turns the call's Observable into a Single that fails if it
                // completes with no response or emits more than one.
                Rx2Apollo.from(call).singleOrError()
            }
        }

    companion object {
        /**
         * The system property key; set it with System.setProperty before any request is
         * subscribed.
         */
        const val ENDPOINT_SETTING = "home.graphql.url"
    }
}
