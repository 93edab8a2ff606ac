/*
 * Reads one item of a match list: readObject opens the item as an object, and MatchListReader then
 * builds the MatchList from it.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetMatchListForGroupMatchListReader : Function1<ResponseReader.ListItemReader, MatchList> {
  public override fun invoke(reader: ResponseReader.ListItemReader): MatchList = reader.readObject(MatchListReader)
}
