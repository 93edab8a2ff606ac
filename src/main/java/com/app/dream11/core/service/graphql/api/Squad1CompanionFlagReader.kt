/*
 * Reads one Flag1 element of a list: the list item reader reads an object, and
 * Squad1CompanionFlagItemReader parses that object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1CompanionFlagReader : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Flag1?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Flag1? =
      reader.readObject(Squad1CompanionFlagItemReader) as ShmeUpcomingMatchesQuery.Flag1?
}
