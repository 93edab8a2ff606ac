package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.UnclaimedSubscription
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Mapper for UnclaimedSubscription, delegating every field read to its companion.
 */
class UnclaimedSubscriptionMapper : onLaunch<UnclaimedSubscription> {
  override fun map(responseReader: onStateChanged): UnclaimedSubscription {
    return UnclaimedSubscription.invoke(responseReader)
  }
}
