/*
 * Exposes DynamicContestChatCardQuery.EffectiveEntryFee's invoke as a function value, so a
 * ResponseReader can be turned into a typed EffectiveEntryFee object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EffectiveEntryFeeReader : Function1<ResponseReader, DynamicContestChatCardQuery.EffectiveEntryFee> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.EffectiveEntryFee =
      DynamicContestChatCardQuery.EffectiveEntryFee.invoke(reader)
}
