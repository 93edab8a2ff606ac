package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one Edge object; MatchesEdgeItemReader builds on this.
 */
internal object MatchesEdgeReader : Function1<onStateChanged, MyMatchesCarouselQuery.Edge> {
  override operator fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Edge =
      MyMatchesCarouselQuery.Edge.invoke(reader)
}
