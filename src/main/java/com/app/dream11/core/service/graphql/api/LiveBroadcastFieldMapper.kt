package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.LiveBroadcast
import o.onLaunch
import o.onStateChanged

/**
 * Field mapper that builds a LiveBroadcast, delegating entirely to LiveBroadcast.invoke.
 */
class LiveBroadcastFieldMapper : onLaunch<LiveBroadcast> {
  override fun map(responseReader: onStateChanged): LiveBroadcast = LiveBroadcast.invoke(responseReader)
}
