/*
 * Writes each Flag through its own marshaller, in list order; a null or empty list writes no items
 * at all.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagListWriter : Function2<List<MyMatchesCarouselQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MyMatchesCarouselQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { _item ->
      listItemWriter.writeObject(_item.marshaller())
    }
  }
}
