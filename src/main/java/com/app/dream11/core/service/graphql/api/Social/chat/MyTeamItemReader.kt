/*
 * Turns one list element into a MyTeam: readObject opens the nested object, and the lambda's own
 * reader, which shadows the list-item reader, is handed to MyTeamReader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a MyTeam object.
internal object MyTeamItemReader : Function1<ResponseReader.ListItemReader, DynamicContestChatCardQuery.MyTeam> {
  override fun invoke(reader: ResponseReader.ListItemReader): DynamicContestChatCardQuery.MyTeam =
      reader.readObject<DynamicContestChatCardQuery.MyTeam> { reader ->
          MyTeamReader.invoke(reader)
      }
}
