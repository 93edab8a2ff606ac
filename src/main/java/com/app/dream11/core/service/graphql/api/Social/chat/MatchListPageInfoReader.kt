/*
 * Function object that reads a PageInfo via PageInfo.invoke; keep it distinct from
 * GetMatchListForGroupPageInfoReader, which yields PageInfo1.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListPageInfoReader : Function1<ResponseReader, PageInfo> {
  public override fun invoke(reader: ResponseReader): PageInfo = PageInfo.invoke(reader)
}
