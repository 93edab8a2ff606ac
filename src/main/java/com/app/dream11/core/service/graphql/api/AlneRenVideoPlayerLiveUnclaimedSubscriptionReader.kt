package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.UnclaimedSubscription
import com.apollographql.apollo.api.internal.ResponseReader

private object AlneRenVideoPlayerLiveUnclaimedSubscriptionReader :
    Function1<ResponseReader, UnclaimedSubscription> {
    /**
     * Reads the UnclaimedSubscription object nested under AlneRenVideoPlayerLive by handing the
     * reader to its companion.
     */
    override fun invoke(reader: ResponseReader): UnclaimedSubscription = 
            UnclaimedSubscription.invoke(reader)
}
