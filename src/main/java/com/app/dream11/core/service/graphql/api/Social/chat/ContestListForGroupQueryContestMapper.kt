/*
 * Exposes Contest parsing as a ResponseFieldMapper by handing the whole response reader to
 * Contest.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryContestMapper : ResponseFieldMapper<ContestListForGroupQuery.Contest> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest =
      ContestListForGroupQuery.Contest.invoke(responseReader)
}
