package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Builds Matches by delegating to Matches.invoke with the given reader.
 */
class MatchesMapper : onLaunch<MyMatchesCarouselQuery.Matches> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Matches =
      MyMatchesCarouselQuery.Matches.invoke(responseReader)
}
