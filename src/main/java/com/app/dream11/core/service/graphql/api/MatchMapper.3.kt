package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.Match
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Mapper for Match; parsing is done by the Match companion.
 */
class MatchMapper : onLaunch<Match> {
  override fun map(responseReader: onStateChanged): Match {
    return Match.invoke(responseReader)
  }
}
