package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds Matches by delegating to Matches.invoke with the given reader.
 */
class MatchesMapper : onLaunch<MyMatchesCarouselQuery.Matches> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Matches =
      MyMatchesCarouselQuery.Matches.invoke(responseReader)
}
