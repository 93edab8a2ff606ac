package com.app.dream11.core.service.graphql.api.Social.chat

import o.onStateChanged

/**
 * Lets Tour parsing be passed as a reader function.
 */
internal object TourReader : Function1<onStateChanged, DynamicContestChatCardQuery.Tour> {
  override fun invoke(reader: onStateChanged): DynamicContestChatCardQuery.Tour =
      DynamicContestChatCardQuery.Tour.invoke(reader)
}
