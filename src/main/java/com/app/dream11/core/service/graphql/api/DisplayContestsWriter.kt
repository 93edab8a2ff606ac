/*
 * Writes a list of DisplayContest values, in list order, with each item written as a nested object
 * by that item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DisplayContestsWriter : Function2<List<ShmeUpcomingMatchesQuery.DisplayContest>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.DisplayContest>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, exactly like an empty list.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
