/*
 * Maps a response to a MatchListForGroupQuery PageInfo1 by passing the reader unchanged to
 * PageInfo1.invoke; PageInfoMapper handles the separate PageInfo type.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo1Mapper : ResponseFieldMapper<PageInfo1> {
  public override fun map(responseReader: ResponseReader): PageInfo1 = PageInfo1.invoke(responseReader)
}
