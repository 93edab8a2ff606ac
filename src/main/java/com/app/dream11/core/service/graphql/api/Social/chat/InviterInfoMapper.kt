package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.InviterInfo
import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless; repeated calls on fresh readers produce independent InviterInfo values.
 */
class InviterInfoMapper : ResponseMapper<InviterInfo> {
  public override fun map(responseReader: ResponseReader): InviterInfo = InviterInfo.invoke(responseReader)
}
