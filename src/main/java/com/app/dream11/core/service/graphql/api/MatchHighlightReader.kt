package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one MatchHighlight object; all parsing lives in MatchHighlight.invoke.
 */
internal object MatchHighlightReader : (onStateChanged) -> MatchHighlight {
  override fun invoke(reader: onStateChanged): MatchHighlight = MatchHighlight.invoke(reader)
}
