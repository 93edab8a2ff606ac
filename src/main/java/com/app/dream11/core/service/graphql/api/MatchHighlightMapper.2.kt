package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight
import lib.ResponseFieldMapper
import lib.ResponseReader

/**
 * Mapper wrapper that hands the whole response reader to MatchHighlight's own parsing.
 */
class MatchHighlightMapper : ResponseFieldMapper<MatchHighlight> {
  override fun map(responseReader: ResponseReader): MatchHighlight =
      MatchHighlight.invoke(responseReader)
}
