/*
 * Writes MatchList values into a list writer, one object per element through that element's own
 * marshaller; a null list writes no items.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList
import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetMatchListForGroupWriter : Function2<List<MatchList>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<MatchList>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
  }
}
