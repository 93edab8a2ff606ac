/*
 * Writes a list of FilterOption values, in list order, with each item written as a nested object
 * by its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object FilterOptionsWriter : Function2<List<ShmeUpcomingMatchesQuery.FilterOption>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.FilterOption>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, exactly like an empty list.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
