/*
 * Writes each Edge1 of the list to the list writer, in list order, through its marshaller; a null
 * list writes nothing, while a null edge passes null to writeObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CustomMatchesListWriter : Function2<List<ShmeUpcomingMatchesQuery.Edge1?>?, 
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.Edge1?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
