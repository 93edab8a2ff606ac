/*
 * Parses a GetContestListGroup from a response reader by delegating to its invoke, exposed as a
 * ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryGetContestListGroupMapper :
    ResponseFieldMapper<ContestListForGroupQuery.GetContestListGroup> {
  override
  fun map(responseReader: ResponseReader): ContestListForGroupQuery.GetContestListGroup
      = ContestListForGroupQuery.GetContestListGroup.invoke(responseReader)
}
