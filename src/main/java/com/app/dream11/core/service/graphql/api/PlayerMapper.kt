/*
 * Builds a Player from a ResponseReader for the Apollo response-parsing API.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerMapper : ResponseFieldMapper<Player> {
  /**
   * Reads no fields itself and hands the reader to Player.invoke.
   */
  public override fun map(responseReader: ResponseReader): Player =
      Player.invoke(responseReader)
}
