package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds the Data root; same result as DataMapper.
 */
class RootResponseMapper : onLaunch<Any?> {
  override fun map(responseReader: onStateChanged): Any? =
      DynamicContestChatCardQuery.Data.invoke(responseReader)
}
