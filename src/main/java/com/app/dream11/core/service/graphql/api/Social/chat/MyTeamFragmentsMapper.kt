package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds MyTeam's fragments from the response reader.
 */
class MyTeamFragmentsMapper : onLaunch<Any?> {
  override fun map(responseReader: onStateChanged): Any? =
      DynamicContestChatCardQuery.MyTeam.Fragments.invoke(responseReader)
}
