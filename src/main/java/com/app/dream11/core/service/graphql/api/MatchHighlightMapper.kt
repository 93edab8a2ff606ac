package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Delegates to MatchHighlight.invoke; this class holds no parsing of its own and no state.
 */
class MatchHighlightMapper : onLaunch<MyMatchesCarouselQuery.MatchHighlight> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.MatchHighlight =
      MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}
