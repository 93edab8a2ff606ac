/*
 * ResponseFieldMapper for Match; map leaves all field reading to Match.invoke and returns the
 * Match it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchFieldMapper : ResponseFieldMapper<Match> {
  override fun map(responseReader: ResponseReader): Match = Match.invoke(responseReader)
}
