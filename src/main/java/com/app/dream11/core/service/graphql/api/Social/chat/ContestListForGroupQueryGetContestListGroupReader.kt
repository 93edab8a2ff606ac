/*
 * Function-object wrapper that parses a GetContestListGroup from a reader through its invoke, for
 * call sites expecting a reader callback.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryGetContestListGroupReader : Function1<ResponseReader,
    ContestListForGroupQuery.GetContestListGroup> {
  override
  fun invoke(reader: ResponseReader): ContestListForGroupQuery.GetContestListGroup =
      ContestListForGroupQuery.GetContestListGroup.invoke(reader)
}
