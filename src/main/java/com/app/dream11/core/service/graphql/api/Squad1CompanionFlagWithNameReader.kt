/*
 * Reads one FlagWithName1 element of a list: the list item reader reads an object, and
 * Squad1CompanionFlagWithNameItemReader turns that object's reader into the value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1CompanionFlagWithNameReader : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.FlagWithName1?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.FlagWithName1? =
      reader.readObject(Squad1CompanionFlagWithNameItemReader) as ShmeUpcomingMatchesQuery.FlagWithName1?
}
