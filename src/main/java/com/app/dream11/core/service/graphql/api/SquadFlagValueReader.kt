/*
 * Reads one Flag per list item by passing SquadFlagReader to readObject and casting; a null result
 * would make the cast throw.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagValueReader : Function1<ResponseReader.ListItemReader, Flag> {
  override fun invoke(reader: ResponseReader.ListItemReader): Flag = reader.readObject(SquadFlagReader) as Flag
}
