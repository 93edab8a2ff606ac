package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as `ComponentActivity$2$2`

/**
 * Unlike the Squad and Artwork writers, elements here may be null.
 */
internal object MatchesEdgesWriter :
    Function2<List<MyMatchesCarouselQuery.Edge?>?, `ComponentActivity$2$2`.ListItemWriter, Unit> {
  override operator fun invoke(list: List<MyMatchesCarouselQuery.Edge?>?,
      listItemWriter: `ComponentActivity$2$2`.ListItemWriter) {
    if (list != null) {
      for (listItem in list) {
        // A null element passes null rather than being skipped, so later items keep their
        // positions.
        listItemWriter.InstrumentAction(listItem?.marshaller())
      }
    }
  }
}
