package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Field mapper that builds a LiveBroadcast, delegating entirely to LiveBroadcast.invoke.
 */
class LiveBroadcastFieldMapper : onLaunch<LiveBroadcast> {
  override fun map(responseReader: onStateChanged): LiveBroadcast = LiveBroadcast.invoke(responseReader)
}
