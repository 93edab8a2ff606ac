package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one entry of the edges list as an Edge1 object.
internal object CustomMatchesEdgeListReader : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Edge1> {
  /**
   * Each list item is read as a nested object; an item is never returned as a bare scalar.
   */
  override
      fun
      invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.Edge1 = reader.readObject(CustomMatchesEdgeReader)
}
