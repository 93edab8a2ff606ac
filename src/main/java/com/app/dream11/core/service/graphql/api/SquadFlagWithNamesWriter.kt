/*
 * Writes a list of FlagWithName values, one list item per element, each serialized by its own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagWithNamesWriter : Function2<List<FlagWithName>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(value_: List<FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    // Elements are written in list order; a null list skips the loop entirely and writes no items,
    // and so does an empty list.
    value_?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
