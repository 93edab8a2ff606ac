/*
 * Maps a response reader to an UnclaimedSubscription by delegating to its companion invoke, which
 * reads the object's fields, including its ImageUrl list.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.UnclaimedSubscription
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UnclaimedSubscriptionMapper : ResponseFieldMapper<UnclaimedSubscription> {
  override fun map(responseReader: ResponseReader): UnclaimedSubscription {
    return UnclaimedSubscription.invoke(responseReader)
  }
}
