package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one Edge object; MatchesEdgeItemReader builds on this.
 */
internal object MatchesEdgeReader : Function1<onStateChanged, MyMatchesCarouselQuery.Edge> {
  override operator fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Edge =
      MyMatchesCarouselQuery.Edge.invoke(reader)
}
