/*
 * Apollo field mapper for LiveBroadcast: map hands the reader straight to LiveBroadcast.invoke,
 * which decides which fields are read and how.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class LiveBroadcastMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.LiveBroadcast> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast =
      ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(responseReader)
}
