/*
 * Writes a list of Flag values, one list item per element, each serialized by its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.Flag
import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagsWriter : Function2<List<Flag>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value_: List<Flag>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // Elements are written in list order; a null or empty list writes no items at all.
    value_?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
