/*
 * Wraps LiveBroadcast1.invoke in a stateless singleton Function1, so one shared object can parse
 * LiveBroadcast1 from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1LiveBroadcastReader : Function1<ResponseReader, LiveBroadcast1> {
  override fun invoke(reader: ResponseReader): LiveBroadcast1 = LiveBroadcast1.invoke(reader)
}
