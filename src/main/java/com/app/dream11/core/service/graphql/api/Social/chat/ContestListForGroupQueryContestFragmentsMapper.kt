/*
 * Adapts the Fragments type's reader-based invoke to the ResponseFieldMapper interface, so the
 * response reader is handed straight to it.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryContestFragmentsMapper :
    ResponseFieldMapper<ContestListForGroupQuery.Contest.Fragments> {
  override
  fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest.Fragments
      = ContestListForGroupQuery.Contest.Fragments.invoke(responseReader)
}
