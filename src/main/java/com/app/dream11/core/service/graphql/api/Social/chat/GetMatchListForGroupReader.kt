/*
 * Function object that reads the GetMatchListForGroup field by delegating to
 * GetMatchListForGroup.invoke, the same parsing GetMatchListForGroupMapper.map performs, without
 * needing an instance.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.GetMatchListForGroup
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetMatchListForGroupReader : Function1<ResponseReader, GetMatchListForGroup> {
  public override fun invoke(reader: ResponseReader): GetMatchListForGroup =
      GetMatchListForGroup.invoke(reader)
}
