package com.app.dream11.core.service.graphql.api.Social.chat

import o.onLaunch
import o.onStateChanged

/**
 * Builds MyTeam's fragments from the response reader.
 */
class MyTeamFragmentsMapper : onLaunch {
  override fun map(responseReader: onStateChanged): Any? =
      DynamicContestChatCardQuery.MyTeam.Fragments.invoke(responseReader)
}
