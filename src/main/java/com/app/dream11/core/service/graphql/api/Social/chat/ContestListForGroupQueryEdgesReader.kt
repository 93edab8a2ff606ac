/*
 * Reads one list element as an Edge: the list item reader opens the element as an object and hands
 * it to ContestListForGroupQueryEdgeReader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryEdgesReader : Function1<ResponseReader.ListItemReader,
    ContestListForGroupQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestListForGroupQuery.Edge =
      reader.readObject(ContestListForGroupQueryEdgeReader)
}
