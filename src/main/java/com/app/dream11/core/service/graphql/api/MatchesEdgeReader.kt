/*
 * Builds an Edge from a ResponseReader for MatchesEdgeItemReader by delegating entirely to
 * Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchesEdgeReader : Function1<ResponseReader, MyMatchesCarouselQuery.Edge> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Edge =
      MyMatchesCarouselQuery.Edge.invoke(reader)
}
