package com.app.dream11.core.service.graphql.api.Social.chat

import o.onLaunch
import o.onStateChanged

/**
 * Builds an EffectiveEntryFee from the response reader.
 */
class EffectiveEntryFeeMapper : onLaunch {
  override fun map(responseReader: onStateChanged): Any? =
      DynamicContestChatCardQuery.EffectiveEntryFee.invoke(responseReader)
}
