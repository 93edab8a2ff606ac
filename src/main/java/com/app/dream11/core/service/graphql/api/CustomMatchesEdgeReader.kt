/*
 * Turns a ResponseReader into an Edge1 through Edge1.invoke; CustomMatchesEdgeListReader passes
 * this object to readObject for each entry of the edges list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomMatchesEdgeReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Edge1> {
  override
      fun
      invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
      ShmeUpcomingMatchesQuery.Edge1 = ShmeUpcomingMatchesQuery.Edge1.invoke(reader)
}
