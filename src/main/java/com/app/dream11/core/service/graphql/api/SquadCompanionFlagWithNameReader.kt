/*
 * Reads one FlagWithName element of a list: the list item reader reads an object, and
 * SquadCompanionFlagWithNameItemReader turns that object's reader into the value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadCompanionFlagWithNameReader : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.FlagWithName?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.FlagWithName? =
      reader.readObject(SquadCompanionFlagWithNameItemReader) as ShmeUpcomingMatchesQuery.FlagWithName?
}
