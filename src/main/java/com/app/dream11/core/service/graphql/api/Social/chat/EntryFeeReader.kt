/*
 * Exposes DynamicContestChatCardQuery.EntryFee's invoke as a function value, so a ResponseReader
 * can be turned into a typed EntryFee object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EntryFeeReader : Function1<ResponseReader, DynamicContestChatCardQuery.EntryFee> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.EntryFee =
      DynamicContestChatCardQuery.EntryFee.invoke(reader)
}
