/*
 * Function object that reads a PageInfo1 via PageInfo1.invoke; MatchListPageInfoReader builds the
 * distinct PageInfo type, so the two are not interchangeable.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo1
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetMatchListForGroupPageInfoReader : Function1<ResponseReader, PageInfo1> {
  public override fun invoke(reader: ResponseReader): PageInfo1 = PageInfo1.invoke(reader)
}
