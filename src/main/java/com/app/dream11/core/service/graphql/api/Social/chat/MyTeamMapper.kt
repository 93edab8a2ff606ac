package com.app.dream11.core.service.graphql.api.Social.chat

import o.onLaunch
import o.onStateChanged

/**
 * Builds a MyTeam from the response reader.
 */
class MyTeamMapper : onLaunch {
  override fun map(responseReader: onStateChanged): Any? =
      DynamicContestChatCardQuery.MyTeam.invoke(responseReader)
}
