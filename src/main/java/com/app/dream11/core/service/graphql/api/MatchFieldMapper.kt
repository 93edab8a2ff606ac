package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Field mapper that builds a Match by delegating entirely to Match.invoke.
 */
class MatchFieldMapper : onLaunch<Match> {
  override fun map(responseReader: onStateChanged): Match = Match.invoke(responseReader)
}
