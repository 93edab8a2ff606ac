package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`

internal object AsVideoVideoTnListWriter : Function2<List<OffersQuery.VideoTn>?, `ComponentActivity$2$2`.valueOf, Unit> {
  override fun invoke(list: List<OffersQuery.VideoTn>?, listItemWriter: `ComponentActivity$2$2`.valueOf) {
    // A null list writes nothing; every thumbnail entry is marshalled in order, keeping positions
    // aligned with the list.
    list?.forEach { listItem ->
      listItemWriter.InstrumentAction(listItem.marshaller())
    }
  }
}
