package com.app.dream11.core.service.graphql.api.Social.chat

import o.onStateChanged

// Reads one list item as a MyTeam object.
internal object MyTeamItemReader : Function1<onStateChanged.values, DynamicContestChatCardQuery.MyTeam> {
  /**
   * Each list element is read as a nested object, then handed to MyTeamReader for its fields.
   */
  override fun invoke(reader: onStateChanged.values): DynamicContestChatCardQuery.MyTeam =
      reader.valueOf<DynamicContestChatCardQuery.MyTeam> { reader ->
          MyTeamReader.invoke(reader)
      }
}
