package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a Player by delegating parsing to its companion invoke.
 */
class PlayerMapper : onLaunch<Player> {
  public override fun map(responseReader: onStateChanged): Player =
      Player.invoke(responseReader)
}
