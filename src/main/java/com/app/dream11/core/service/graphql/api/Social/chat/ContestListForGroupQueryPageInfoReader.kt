/*
 * Callback form of PageInfo.invoke that turns a response reader into a PageInfo object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryPageInfoReader : Function1<ResponseReader,
    ContestListForGroupQuery.PageInfo> {
  override
  fun invoke(reader: ResponseReader): ContestListForGroupQuery.PageInfo =
      ContestListForGroupQuery.PageInfo.invoke(reader)
}
