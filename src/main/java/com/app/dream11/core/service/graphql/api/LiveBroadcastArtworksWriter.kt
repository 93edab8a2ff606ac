package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`

/**
 * Writes each Artwork through its own marshaller, keeping list order.
 */
internal object LiveBroadcastArtworksWriter :
    Function2<List<MyMatchesCarouselQuery.Artwork>?, `ComponentActivity$2$2`.valueOf, Unit> {
  override operator fun invoke(list: List<MyMatchesCarouselQuery.Artwork>?,
      listItemWriter: `ComponentActivity$2$2`.valueOf) {
    // A null list writes no items, and an empty list writes none either.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.InstrumentAction(listItem.marshaller())
      }
    }
  }
}
