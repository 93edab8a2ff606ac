package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Delegates each Edge read to Edge.invoke; it holds no state, so one instance can be reused.
 */
class EdgeMapper : onLaunch<MyMatchesCarouselQuery.Edge> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Edge =
      MyMatchesCarouselQuery.Edge.invoke(responseReader)
}
