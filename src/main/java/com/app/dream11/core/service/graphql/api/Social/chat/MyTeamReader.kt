package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Lets MyTeam parsing be passed as a reader function.
 */
internal object MyTeamReader : Function1<onStateChanged, DynamicContestChatCardQuery.MyTeam> {
  override fun invoke(reader: onStateChanged): DynamicContestChatCardQuery.MyTeam =
      DynamicContestChatCardQuery.MyTeam.invoke(reader)
}
