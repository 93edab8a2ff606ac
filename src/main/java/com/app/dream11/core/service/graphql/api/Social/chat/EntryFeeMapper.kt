package com.app.dream11.core.service.graphql.api.Social.chat

import o.onLaunch
import o.onStateChanged

/**
 * Builds an EntryFee from the response reader.
 */
class EntryFeeMapper : onLaunch {
  override fun map(responseReader: onStateChanged): Any? =
      DynamicContestChatCardQuery.EntryFee.invoke(responseReader)
}
