package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds an EntryFee from the response reader.
 */
class EntryFeeMapper : onLaunch<Any?> {
  override fun map(responseReader: onStateChanged): Any? =
      DynamicContestChatCardQuery.EntryFee.invoke(responseReader)
}
