package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one list element as an Edge by handing the nested reader to MatchesEdgeReader.
 */
internal object MatchesEdgeItemReader :
    Function1<onStateChanged.values, MyMatchesCarouselQuery.Edge> {
  override operator fun invoke(reader: onStateChanged.values): MyMatchesCarouselQuery.Edge =
      reader.valueOf<MyMatchesCarouselQuery.Edge> { reader ->
      MatchesEdgeReader(reader)
  }
}
