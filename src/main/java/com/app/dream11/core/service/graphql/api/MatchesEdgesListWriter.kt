/*
 * Writes each Edge through its marshaller in list order; a null element passes null to
 * writeObject, while a null list makes no calls.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge
import com.apollographql.apollo.api.internal.ResponseWriter

object MatchesEdgesListWriter : Function2<List<Edge?>?, ResponseWriter.ListItemWriter, Unit>{
  override fun invoke(list: List<Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
