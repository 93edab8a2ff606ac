/*
 * Writes a list of FlagWithName values as nested objects, one per element in list order, each
 * serialized by its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagWithNameListWriter : Function2<List<ShmeUpcomingMatchesQuery.FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<ShmeUpcomingMatchesQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    // A null list writes no items, the same result as an empty one.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
