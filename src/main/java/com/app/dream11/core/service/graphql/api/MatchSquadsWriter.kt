/*
 * Writes a list of Squad values, one list item per Squad, each serialized by its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.Squad
import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchSquadsWriter : Function2<List<Squad>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value_: List<Squad>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // Items are written in list order; a null list skips the loop and writes no items, as does an
    // empty one.
    value_?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
