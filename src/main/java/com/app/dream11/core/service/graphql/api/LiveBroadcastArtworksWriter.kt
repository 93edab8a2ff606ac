package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as `ComponentActivity$2$2`

/**
 * Writes each Artwork through its own marshaller, keeping list order.
 */
internal object LiveBroadcastArtworksWriter :
    Function2<List<MyMatchesCarouselQuery.Artwork>?, `ComponentActivity$2$2`.ListItemWriter, Unit> {
  override operator fun invoke(list: List<MyMatchesCarouselQuery.Artwork>?,
      listItemWriter: `ComponentActivity$2$2`.ListItemWriter) {
    // A null list writes no items, and an empty list writes none either.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.InstrumentAction(listItem.marshaller())
      }
    }
  }
}
