/*
 * Apollo ResponseFieldMapper for LiveBroadcast; map forwards the ResponseReader to
 * LiveBroadcast.invoke, the same call MatchLiveBroadcastReader makes.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveBroadcastFieldMapper : ResponseFieldMapper<LiveBroadcast> {
  override fun map(responseReader: ResponseReader): LiveBroadcast = LiveBroadcast.invoke(responseReader)
}
