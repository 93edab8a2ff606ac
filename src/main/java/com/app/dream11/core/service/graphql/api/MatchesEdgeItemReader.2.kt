/*
 * Reads one list element as an Edge by handing the element's object reader to MatchesEdgeReader;
 * the declared result is nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

object MatchesEdgeItemReader : Function1<ResponseReader.ListItemReader, Edge?> {
  override fun invoke(reader: ResponseReader.ListItemReader): Edge? = reader.readObject<Edge> {
      reader ->
      MatchesEdgeReader(reader)
  }
}
