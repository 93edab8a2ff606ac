package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.GetMatchListForGroup
import o.ResponseMapper
import o.ResponseReader

/**
 * Mapper form of the same parse GetMatchListForGroupReader does, for APIs expecting
 * ResponseMapper.
 */
class GetMatchListForGroupMapper : ResponseMapper<GetMatchListForGroup> {
  public override fun map(responseReader: ResponseReader): GetMatchListForGroup =
      GetMatchListForGroup.invoke(responseReader)
}
