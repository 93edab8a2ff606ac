/*
 * Reads one Flag2 element of a list: the list item reader reads an object, and
 * Squad2CompanionFlagItemReader parses that object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2CompanionFlagReader : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Flag2?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Flag2? =
      reader.readObject(Squad2CompanionFlagItemReader) as ShmeUpcomingMatchesQuery.Flag2?
}
