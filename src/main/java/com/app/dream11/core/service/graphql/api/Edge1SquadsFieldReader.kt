/*
 * Reads one element of a Squad1 list: readObject opens the nested object and lets Edge1SquadReader
 * build the Squad1 from it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1SquadsFieldReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.Squad1> {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad1 =
      reader.readObject(Edge1SquadReader)
}
