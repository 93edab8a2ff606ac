/*
 * Maps a response reader to a MatchHighlight2 through MatchHighlight2.invoke, exposing that parse
 * as a ResponseFieldMapper instance for code that takes mapper objects.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlight2Mapper : ResponseFieldMapper<MatchHighlight2> {
  override fun map(responseReader: ResponseReader): MatchHighlight2 =
      MatchHighlight2.invoke(responseReader)
}
