/*
 * Parses InviterInfo from a response reader by delegating to InviterInfo.invoke, wrapped in the
 * ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryInviterInfoMapper :
    ResponseFieldMapper<ContestListForGroupQuery.InviterInfo> {
  override
  fun map(responseReader: ResponseReader): ContestListForGroupQuery.InviterInfo =
      ContestListForGroupQuery.InviterInfo.invoke(responseReader)
}
