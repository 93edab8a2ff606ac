/*
 * Exposes DynamicContestChatCardQuery.Contest's invoke as a function value, so a ResponseReader
 * can be turned into a typed Contest.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestReader : Function1<ResponseReader, DynamicContestChatCardQuery.Contest> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Contest =
      DynamicContestChatCardQuery.Contest.invoke(reader)
}
