/*
 * Callback form of InviterInfo.invoke that turns a response reader into an InviterInfo object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryInviterInfoReader : Function1<ResponseReader,
    ContestListForGroupQuery.InviterInfo> {
  override
  fun invoke(reader: ResponseReader): ContestListForGroupQuery.InviterInfo =
      ContestListForGroupQuery.InviterInfo.invoke(reader)
}
