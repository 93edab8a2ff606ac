/*
 * Carries one Apollo HTTP cache policy for a query; defaults builds a new instance on each call.
 */
package common

import com.apollographql.apollo.api.cache.http.HttpCachePolicy

/** How a query's HTTP response may be cached (Apollo's HTTP cache policy). */
class QueryOptions(val httpCachePolicy: HttpCachePolicy.Policy) {
    companion object {
        /** Always asks the server. */
        @JvmStatic
        fun defaults(): QueryOptions = QueryOptions(HttpCachePolicy.NETWORK_ONLY)
    }
}
