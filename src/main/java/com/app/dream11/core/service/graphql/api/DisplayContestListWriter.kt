/*
 * Writes each WinnerBreakup of the list to the list writer, in order, through its marshaller; the
 * list may be null, which writes nothing, but its elements are non-null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DisplayContestListWriter : Function2<List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, 
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
