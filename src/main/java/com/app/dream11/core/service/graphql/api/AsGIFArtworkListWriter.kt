package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`

internal object AsGIFArtworkListWriter : Function2<List<OffersQuery.Artwork2>?, `ComponentActivity$2$2`.valueOf, Unit> {
  override fun invoke(list: List<OffersQuery.Artwork2>?, listItemWriter: `ComponentActivity$2$2`.valueOf) {
    // A null list writes nothing, and each element is written in its original order through its
    // own marshaller.
    list?.forEach { listItem ->
      listItemWriter.InstrumentAction(listItem.marshaller())
    }
  }
}
