/*
 * Exposes DynamicContestChatCardQuery.Tour's invoke as a function value, so a ResponseReader can
 * be turned into a typed Tour.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourReader : Function1<ResponseReader, DynamicContestChatCardQuery.Tour> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Tour =
      DynamicContestChatCardQuery.Tour.invoke(reader)
}
