/*
 * Maps a response reader to a MatchHighlight1 through MatchHighlight1.invoke, exposing that parse
 * as a ResponseFieldMapper instance for code that takes mapper objects.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlight1Mapper : ResponseFieldMapper<MatchHighlight1> {
  override fun map(responseReader: ResponseReader): MatchHighlight1 =
      MatchHighlight1.invoke(responseReader)
}
