/*
 * Exposes DynamicContestChatCardQuery.Match's invoke as a function value, so a ResponseReader can
 * be turned into a typed Match.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchReader : Function1<ResponseReader, DynamicContestChatCardQuery.Match> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Match =
      DynamicContestChatCardQuery.Match.invoke(reader)
}
