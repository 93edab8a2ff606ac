/*
 * Writes a list of FlagWithName2 values as nested objects, one per element in list order, each
 * serialized by its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Squad2FlagWithNameListWriter : Function2<List<ShmeUpcomingMatchesQuery.FlagWithName2>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<ShmeUpcomingMatchesQuery.FlagWithName2>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    // A null list writes no items, the same result as an empty one.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
