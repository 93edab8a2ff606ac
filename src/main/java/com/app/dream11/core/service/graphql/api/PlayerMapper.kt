package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import o.onLaunch
import o.onStateChanged

/**
 * Builds a Player by delegating parsing to its companion invoke.
 */
class PlayerMapper : onLaunch<Player> {
  public override fun map(responseReader: onStateChanged): Player =
      Player.invoke(responseReader)
}
