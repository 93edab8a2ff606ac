/*
 * Maps a response to a MatchListForGroupQuery Contest, passing the reader unchanged to
 * Contest.invoke; it holds no state.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Contest
import o.ResponseMapper
import o.ResponseReader

class ContestMapper : ResponseMapper<Contest> {
  public override fun map(responseReader: ResponseReader): Contest = Contest.invoke(responseReader)
}
