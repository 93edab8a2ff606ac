/*
 * Reads one Flag element of a list: the list item reader reads an object, and
 * SquadCompanionFlagItemReader parses that object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadCompanionFlagReader : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Flag?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Flag? =
      reader.readObject(SquadCompanionFlagItemReader) as ShmeUpcomingMatchesQuery.Flag?
}
