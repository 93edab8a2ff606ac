package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.UnclaimedSubscription
import o.onLaunch
import o.onStateChanged

/**
 * Mapper for UnclaimedSubscription, delegating every field read to its companion.
 */
class UnclaimedSubscriptionMapper : onLaunch<UnclaimedSubscription> {
  override fun map(responseReader: onStateChanged): UnclaimedSubscription {
    return UnclaimedSubscription.invoke(responseReader)
  }
}
