/*
 * Writes a Squad list item by item, passing each squad's own marshaller to writeObject; a null
 * list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeSquadsWriter :
    Function2<List<MyMatchesCarouselQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<MyMatchesCarouselQuery.Squad>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
