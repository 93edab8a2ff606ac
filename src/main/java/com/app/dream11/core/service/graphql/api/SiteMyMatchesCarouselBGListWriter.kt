/*
 * Serializes a list of MyMatchesCarouselBG items by passing each item's own marshaller to the list
 * writer, keeping list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SiteMyMatchesCarouselBGListWriter : Function2<List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped, so it writes no items, same as an empty list.
    list?.forEach { _item ->
      listItemWriter.writeObject(_item.marshaller())
    }
  }
}
