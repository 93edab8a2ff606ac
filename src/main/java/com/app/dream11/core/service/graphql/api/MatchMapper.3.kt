/*
 * Implements onLaunch for Match, building each Match by passing the onStateChanged reader to
 * Match's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.Match
import o.onLaunch
import o.onStateChanged

class MatchMapper : onLaunch<Match> {
  override fun map(responseReader: onStateChanged): Match {
    return Match.invoke(responseReader)
  }
}
