package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one list element as an Artwork by handing the nested reader to LiveBroadcastArtworkReader.
 */
internal object LiveBroadcastArtworkItemReader :
    Function1<onStateChanged.values, MyMatchesCarouselQuery.Artwork> {
  override operator fun invoke(reader: onStateChanged.values): MyMatchesCarouselQuery.Artwork =
      reader.valueOf<MyMatchesCarouselQuery.Artwork> { reader ->
      LiveBroadcastArtworkReader(reader)
  }
}
