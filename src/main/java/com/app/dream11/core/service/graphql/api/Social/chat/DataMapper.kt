package com.app.dream11.core.service.graphql.api.Social.chat

import o.onLaunch
import o.onStateChanged

/**
 * Builds the query's Data root from the response reader.
 */
class DataMapper : onLaunch {
  override fun map(responseReader: onStateChanged): Any? =
      DynamicContestChatCardQuery.Data.invoke(responseReader)
}
