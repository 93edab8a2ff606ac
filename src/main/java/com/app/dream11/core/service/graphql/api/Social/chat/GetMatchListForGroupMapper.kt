/*
 * Maps a response to the GetMatchListForGroup result by passing the reader to
 * GetMatchListForGroup.invoke; GetMatchListForGroupReader takes the same step as a function
 * object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.GetMatchListForGroup
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetMatchListForGroupMapper : ResponseFieldMapper<GetMatchListForGroup> {
  public override fun map(responseReader: ResponseReader): GetMatchListForGroup =
      GetMatchListForGroup.invoke(responseReader)
}
