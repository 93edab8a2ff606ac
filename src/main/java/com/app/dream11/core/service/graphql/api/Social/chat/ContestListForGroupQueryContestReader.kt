/*
 * Function-object form of Contest.invoke, for callers that take a reader callback instead of a
 * ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryContestReader : Function1<ResponseReader,
    ContestListForGroupQuery.Contest> {
  override
  fun invoke(reader: ResponseReader): ContestListForGroupQuery.Contest =
      ContestListForGroupQuery.Contest.invoke(reader)
}
