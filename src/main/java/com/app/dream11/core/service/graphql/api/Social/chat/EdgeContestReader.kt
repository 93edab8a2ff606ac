/*
 * Function object that reads a Contest by delegating to Contest.invoke, the same step
 * ContestMapper takes in map.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Contest
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeContestReader : Function1<ResponseReader, Contest> {
  public override fun invoke(reader: ResponseReader): Contest = Contest.invoke(reader)
}
