package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Lets Tour parsing be passed as a reader function.
 */
internal object TourReader : Function1<onStateChanged, DynamicContestChatCardQuery.Tour> {
  override fun invoke(reader: onStateChanged): DynamicContestChatCardQuery.Tour =
      DynamicContestChatCardQuery.Tour.invoke(reader)
}
