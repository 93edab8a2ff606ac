package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds the query's Data root from the response reader.
 */
class DataMapper : onLaunch<Any?> {
  override fun map(responseReader: onStateChanged): Any? =
      DynamicContestChatCardQuery.Data.invoke(responseReader)
}
