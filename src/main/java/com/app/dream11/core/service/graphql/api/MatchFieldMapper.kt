package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import o.onLaunch
import o.onStateChanged

/**
 * Field mapper that builds a Match by delegating entirely to Match.invoke.
 */
class MatchFieldMapper : onLaunch<Match> {
  override fun map(responseReader: onStateChanged): Match = Match.invoke(responseReader)
}
