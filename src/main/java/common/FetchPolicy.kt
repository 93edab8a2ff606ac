/*
 * Wraps the Apollo response fetcher a query uses; default builds a new policy on every call, and
 * that policy always goes to the network.
 */
package common

import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.fetcher.ResponseFetcher

/** Where a query's result is taken from (Apollo's response fetcher). */
class FetchPolicy(val responseFetcher: ResponseFetcher) {
    companion object {
        /** From the network; the app keeps no normalized cache. */
        @JvmStatic
        fun default(): FetchPolicy = FetchPolicy(ApolloResponseFetchers.NETWORK_ONLY)
    }
}
