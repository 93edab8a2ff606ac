/*
 * Registers a subscription manager when constructed, built from the client, the application
 * context and the backoff policy. DataExtractor pulls the data out of leaderboard subscription
 * responses.
 */
package common

import android.app.Application
import android.content.Context
import com.apollographql.apollo.api.Response as GraphQlResponse
import common.AnalyticsTracker.SocketConnectionManager as SubscriptionManager
import com.app.dream11.core.service.graphql.bayonet.OnLeaderBoardEventSubscription

internal class SubscriptionInitializer(subscriptionClient: SubscriptionClient, context: Context, backoffPolicy: BackoffPolicy) : SubscriptionSetup {
    
    init {
        // The manager receives the Application rather than the Context that was passed in.
        SubscriptionManager(
                subscriptionClient, context.applicationContext as Application, backoffPolicy).register()
    }

    // Maps a leaderboard subscription response to its data payload.
    object DataExtractor : (GraphQlResponse<OnLeaderBoardEventSubscription.Data>) -> OnLeaderBoardEventSubscription.Data? {
        override fun invoke(it: GraphQlResponse<OnLeaderBoardEventSubscription.Data>) = it.data()
    }
}
