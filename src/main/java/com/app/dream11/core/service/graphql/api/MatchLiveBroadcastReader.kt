/*
 * Function object that builds a LiveBroadcast from a ResponseReader through LiveBroadcast.invoke,
 * matching what LiveBroadcastFieldMapper returns.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchLiveBroadcastReader : (ResponseReader) -> LiveBroadcast {
  override fun invoke(reader: ResponseReader): LiveBroadcast = LiveBroadcast.invoke(reader)
}
