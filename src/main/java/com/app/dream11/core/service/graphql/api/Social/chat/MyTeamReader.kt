/*
 * Exposes DynamicContestChatCardQuery.MyTeam's invoke as a function value, so a ResponseReader can
 * be turned into a typed MyTeam.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyTeamReader : Function1<ResponseReader, DynamicContestChatCardQuery.MyTeam> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.MyTeam =
      DynamicContestChatCardQuery.MyTeam.invoke(reader)
}
