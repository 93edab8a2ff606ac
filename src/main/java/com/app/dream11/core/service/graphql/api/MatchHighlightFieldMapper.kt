package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Field mapper that builds a MatchHighlight, delegating entirely to MatchHighlight.invoke.
 */
class MatchHighlightFieldMapper : onLaunch<MatchHighlight> {
  override fun map(responseReader: onStateChanged): MatchHighlight =
      MatchHighlight.invoke(responseReader)
}
