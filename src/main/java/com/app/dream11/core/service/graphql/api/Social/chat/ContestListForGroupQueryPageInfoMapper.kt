/*
 * Parses PageInfo from a response reader by delegating to PageInfo.invoke, wrapped in the
 * ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryPageInfoMapper : ResponseFieldMapper<ContestListForGroupQuery.PageInfo>
    {
  override
  fun map(responseReader: ResponseReader): ContestListForGroupQuery.PageInfo =
      ContestListForGroupQuery.PageInfo.invoke(responseReader)
}
