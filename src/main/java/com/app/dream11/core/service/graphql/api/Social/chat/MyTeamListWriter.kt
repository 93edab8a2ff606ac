package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each team of the list as an object item.
internal object MyTeamListWriter : Function2<List<DynamicContestChatCardQuery.MyTeam>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<DynamicContestChatCardQuery.MyTeam>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
      // A null list writes nothing, so absent teams produce no items rather than an error; order
      // of the list is kept.
      list?.forEach { it ->
          listItemWriter.writeObject(it.marshaller())
      }
  }
}
