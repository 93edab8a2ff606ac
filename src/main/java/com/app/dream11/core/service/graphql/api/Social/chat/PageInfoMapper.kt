/*
 * Maps a response to a MatchListForGroupQuery PageInfo by passing the reader unchanged to
 * PageInfo.invoke; PageInfo1Mapper handles the separate PageInfo1 type.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoMapper : ResponseFieldMapper<PageInfo> {
  public override fun map(responseReader: ResponseReader): PageInfo = PageInfo.invoke(responseReader)
}
