package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as `ComponentActivity$2$2`

/**
 * Writes each Squad through its own marshaller, in list order.
 */
internal object EdgeSquadsWriter :
    Function2<List<MyMatchesCarouselQuery.Squad>?, `ComponentActivity$2$2`.ListItemWriter, Unit> {
  override operator fun invoke(list: List<MyMatchesCarouselQuery.Squad>?,
      listItemWriter: `ComponentActivity$2$2`.ListItemWriter) {
    // A null list writes no items, and an empty list writes none either.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.InstrumentAction(listItem.marshaller())
      }
    }
  }
}
