/*
 * Reads one FlagWithName per list item by passing SquadFlagWithNameReader to readObject and
 * casting the result; a null result would make the cast throw.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameValueReader : Function1<ResponseReader.ListItemReader, FlagWithName> {
  override
      fun invoke(reader: ResponseReader.ListItemReader): FlagWithName = reader.readObject(SquadFlagWithNameReader) as FlagWithName
}
