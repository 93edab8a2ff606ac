package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper for LiveBroadcast; it holds no state, and parsing is delegated to the companion
 * invoke.
 */
public class LiveBroadcastMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.LiveBroadcast> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast =
      ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(responseReader)
}
