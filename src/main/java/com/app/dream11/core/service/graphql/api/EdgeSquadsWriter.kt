package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`

/**
 * Writes each Squad through its own marshaller, in list order.
 */
internal object EdgeSquadsWriter :
    Function2<List<MyMatchesCarouselQuery.Squad>?, `ComponentActivity$2$2`.valueOf, Unit> {
  override operator fun invoke(list: List<MyMatchesCarouselQuery.Squad>?,
      listItemWriter: `ComponentActivity$2$2`.valueOf) {
    // A null list writes no items, and an empty list writes none either.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.InstrumentAction(listItem.marshaller())
      }
    }
  }
}
