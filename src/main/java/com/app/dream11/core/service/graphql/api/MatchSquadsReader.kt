/*
 * Reads one Squad per list item by passing MatchSquadReader to readObject and casting the result;
 * a null result would make the cast throw.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchSquadsReader : Function1<ResponseReader.ListItemReader, Squad> {
  override fun invoke(reader: ResponseReader.ListItemReader): Squad = reader.readObject(MatchSquadReader) as Squad
}
