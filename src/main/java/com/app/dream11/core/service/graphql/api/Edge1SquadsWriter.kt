/*
 * Writes a list of Squad1 values, in list order, with each item written as a nested object by its
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Edge1SquadsWriter : Function2<List<ShmeUpcomingMatchesQuery.Squad1>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad1>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, exactly like an empty list.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
