/*
 * Reads one list element as a Squad2 by handing the element's object reader to Match1SquadReader;
 * the declared result is nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad2
import com.apollographql.apollo.api.internal.ResponseReader

object Match1SquadItemReader : Function1<ResponseReader.ListItemReader, Squad2?> {
  override fun invoke(reader: ResponseReader.ListItemReader): Squad2? =
      reader.readObject<Squad2> { reader ->
      Match1SquadReader(reader) }
}
