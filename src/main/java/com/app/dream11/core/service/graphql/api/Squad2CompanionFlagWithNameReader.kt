/*
 * Reads one FlagWithName2 element of a list: the list item reader reads an object, and
 * Squad2CompanionFlagWithNameItemReader turns that object's reader into the value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2CompanionFlagWithNameReader : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.FlagWithName2?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.FlagWithName2? =
      reader.readObject(Squad2CompanionFlagWithNameItemReader) as ShmeUpcomingMatchesQuery.FlagWithName2?
}
