/*
 * Writes each Squad2 of the list through its own marshaller, in list order; a null list produces
 * no writeObject calls at all.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad2
import com.apollographql.apollo.api.internal.ResponseWriter

object Match1SquadsListWriter : Function2<List<Squad2>?, ResponseWriter.ListItemWriter, Unit>{
  override fun invoke(list: List<Squad2>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
