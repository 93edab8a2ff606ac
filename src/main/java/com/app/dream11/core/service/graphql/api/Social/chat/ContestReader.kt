package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Lets Contest parsing be passed where a reader function is expected.
 */
internal object ContestReader : Function1<onStateChanged, DynamicContestChatCardQuery.Contest> {
  override fun invoke(reader: onStateChanged): DynamicContestChatCardQuery.Contest =
      DynamicContestChatCardQuery.Contest.invoke(reader)
}
