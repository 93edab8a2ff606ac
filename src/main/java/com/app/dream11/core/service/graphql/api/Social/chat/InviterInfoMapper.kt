/*
 * Maps a response to a MatchListForGroupQuery InviterInfo by passing the reader unchanged to
 * InviterInfo.invoke; EdgeInviterInfoReader takes the same step.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.InviterInfo
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class InviterInfoMapper : ResponseFieldMapper<InviterInfo> {
  public override fun map(responseReader: ResponseReader): InviterInfo = InviterInfo.invoke(responseReader)
}
