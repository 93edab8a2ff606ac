package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a Squad by delegating parsing to its companion invoke.
 */
class SquadMapper : onLaunch<Squad> {
  public override fun map(responseReader: onStateChanged): Squad = Squad.invoke(responseReader)
}
