package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Delegates to MatchHighlight.invoke; this class holds no parsing of its own and no state.
 */
class MatchHighlightMapper : onLaunch<MyMatchesCarouselQuery.MatchHighlight> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.MatchHighlight =
      MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}
