/*
 * Writes a Squad list element by element, each as a nested object through its marshaller; for
 * example, three squads produce three writeObject calls.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object EdgeSquadsWriter : Function2<List<Squad>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Squad>?, listItemWriter: ListItemWriter) {
    // A null list writes no items.
    if (list != null) {
      list.forEach { it  ->
        listItemWriter.writeObject(it.marshaller())
      }
    }
  }
}
