/*
 * Turns HomeQueries' match query into a FlowResult; fetchMatch's block runs the query on the
 * calling thread and waits for it.
 */
package common

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.MatchDataQuery
import io.reactivex.Single
import shared.HomeQueries

/** The matches of the GraphQL backend that the deep links open (HomeQueries' backend). */
class MatchRepository(private val queries: HomeQueries = HomeQueries()) {

    fun getMatchApi(): MatchApi = MatchApi(queries)

    class MatchApi(private val queries: HomeQueries) {
        /**
         * The match of a tour on a site, asked for when a listener is added (on its thread); a
         * request that fails gives an empty answer.
         */
        fun fetchMatch(site: String, tourId: Int, matchId: Int, showJoinCount: Boolean): FlowResult<Response<MatchDataQuery.Data>?> =
            FlowResult({
                try {
                    // Single.create bridges the query to blockingGet, so the running thread waits
                    // for the first result or error.
                    Single.create<Response<MatchDataQuery.Data>> { emitter ->
                        queries.matchData(site, tourId, matchId, showJoinCount)
                            .subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
                    }.blockingGet()
                } catch (e: RuntimeException) {
                    // blockingGet throws runtime failures as they are and wraps checked ones, so
                    // both end here as null.
                    null
                }
            })
    }
}
