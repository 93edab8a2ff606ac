/*
 * Maps a response reader to a MatchHighlight through MatchHighlight.invoke, exposing that parse as
 * a ResponseFieldMapper instance for code that takes mapper objects.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlightMapper : ResponseFieldMapper<MatchHighlight> {
  override fun map(responseReader: ResponseReader): MatchHighlight =
      MatchHighlight.invoke(responseReader)
}
