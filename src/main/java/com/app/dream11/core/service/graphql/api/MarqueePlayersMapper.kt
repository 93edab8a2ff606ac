/*
 * Lets Apollo map a MarqueePlayers response field by passing the whole response reader straight to
 * the MarqueePlayers companion factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MarqueePlayersMapper : ResponseFieldMapper<`ShmeUpcomingMatchesQuery`.MarqueePlayers> {
  override fun map(responseReader: ResponseReader): `ShmeUpcomingMatchesQuery`.MarqueePlayers =
      `ShmeUpcomingMatchesQuery`.MarqueePlayers.invoke(responseReader)
}
