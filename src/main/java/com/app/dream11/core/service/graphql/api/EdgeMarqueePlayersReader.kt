/*
 * Wraps MarqueePlayers.invoke in a stateless singleton Function1, so one shared object can parse
 * MarqueePlayers from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MarqueePlayers
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeMarqueePlayersReader : Function1<ResponseReader, MarqueePlayers> {
  override fun invoke(reader: ResponseReader): MarqueePlayers =
      MarqueePlayers.invoke(reader)
}
