package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as `ComponentActivity$2$2`

internal object AsVideoVideoTnListWriter : Function2<List<OffersQuery.VideoTn>?, `ComponentActivity$2$2`.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.VideoTn>?, listItemWriter: `ComponentActivity$2$2`.ListItemWriter) {
    // A null list writes nothing; every thumbnail entry is marshalled in order, keeping positions
    // aligned with the list.
    list?.forEach { listItem ->
      listItemWriter.InstrumentAction(listItem.marshaller())
    }
  }
}
