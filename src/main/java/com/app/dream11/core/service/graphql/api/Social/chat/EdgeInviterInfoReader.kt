/*
 * Function object that reads an InviterInfo by delegating to InviterInfo.invoke, matching
 * InviterInfoMapper.map; it keeps no state.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.InviterInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeInviterInfoReader : Function1<ResponseReader, InviterInfo> {
  public override fun invoke(reader: ResponseReader): InviterInfo = InviterInfo.invoke(reader)
}
