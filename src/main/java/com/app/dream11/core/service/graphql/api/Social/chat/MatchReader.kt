package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Lets Match parsing be passed as a reader function.
 */
internal object MatchReader : Function1<onStateChanged, DynamicContestChatCardQuery.Match> {
  override fun invoke(reader: onStateChanged): DynamicContestChatCardQuery.Match =
      DynamicContestChatCardQuery.Match.invoke(reader)
}
