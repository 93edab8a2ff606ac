/*
 * Maps a response to a MatchListForGroupQuery MatchList by delegating to MatchList.invoke;
 * MatchListReader does the same when reading list items.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchListMapper : ResponseFieldMapper<MatchList> {
  public override fun map(responseReader: ResponseReader): MatchList = MatchList.invoke(responseReader)
}
