/*
 * Function object that builds a MatchList via MatchList.invoke;
 * GetMatchListForGroupMatchListReader calls it for each item of a match list.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListReader : Function1<ResponseReader, MatchList> {
  public override fun invoke(reader: ResponseReader): MatchList = MatchList.invoke(reader)
}
