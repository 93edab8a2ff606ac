package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one LiveBroadcast object; all parsing lives in LiveBroadcast.invoke.
 */
internal object MatchLiveBroadcastReader : (onStateChanged) -> LiveBroadcast {
  override fun invoke(reader: onStateChanged): LiveBroadcast = LiveBroadcast.invoke(reader)
}
