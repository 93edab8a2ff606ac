package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as `ComponentActivity$2$2`

internal object AsImageArtworkListWriter : Function2<List<OffersQuery.Artwork1>?, `ComponentActivity$2$2`.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.Artwork1>?, listItemWriter: `ComponentActivity$2$2`.ListItemWriter) {
    // A null list writes nothing; elements go through their own marshaller in list order, so
    // output order matches input.
    list?.forEach { listItem ->
      listItemWriter.InstrumentAction(listItem.marshaller())
    }
  }
}
