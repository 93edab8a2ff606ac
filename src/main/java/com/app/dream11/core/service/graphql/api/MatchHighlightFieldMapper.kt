package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.MatchHighlight
import o.onLaunch
import o.onStateChanged

/**
 * Field mapper that builds a MatchHighlight, delegating entirely to MatchHighlight.invoke.
 */
class MatchHighlightFieldMapper : onLaunch<MatchHighlight> {
  override fun map(responseReader: onStateChanged): MatchHighlight =
      MatchHighlight.invoke(responseReader)
}
