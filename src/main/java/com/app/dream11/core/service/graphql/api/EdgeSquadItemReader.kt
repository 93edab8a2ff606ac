package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one list element as a Squad by handing the nested reader to EdgeSquadReader.
 */
internal object EdgeSquadItemReader :
    Function1<onStateChanged.values, MyMatchesCarouselQuery.Squad> {
  override operator fun invoke(reader: onStateChanged.values): MyMatchesCarouselQuery.Squad =
      reader.valueOf<MyMatchesCarouselQuery.Squad> { reader ->
      EdgeSquadReader(reader)
  }
}
