/*
 * Writes edges through each Edge's marshaller; a null list writes nothing, but a null edge still
 * passes null to writeObject instead of being skipped.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge
import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchListEdgesWriter : Function2<List<Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
