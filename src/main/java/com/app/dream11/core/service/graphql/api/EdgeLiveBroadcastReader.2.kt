/*
 * Wraps LiveBroadcast.invoke in a stateless singleton Function1, so one shared object can parse
 * LiveBroadcast from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeLiveBroadcastReader : Function1<ResponseReader, LiveBroadcast> {
  override fun invoke(reader: ResponseReader): LiveBroadcast =
      LiveBroadcast.invoke(reader)
}
