/*
 * Writes a nullable list of edges into a list item writer, one object per element, each through
 * that edge's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContestListForGroupQueryEdgeListWriter : Function2<List<ContestListForGroupQuery.Edge?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override
  fun invoke(list: List<ContestListForGroupQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing at all, while a null element still produces an entry, with null
    // passed to writeObject.
    if (list != null) {
      list.forEach { listItem ->
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
  }
}
