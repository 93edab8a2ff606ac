/*
 * Writes the matches edge list element by element through each Edge's marshaller; a null list
 * writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchesEdgesWriter :
    Function2<List<MyMatchesCarouselQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<MyMatchesCarouselQuery.Edge?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (listItem in list) {
        // A null edge is not skipped; writeObject is called with a null marshaller for it.
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
  }
}
