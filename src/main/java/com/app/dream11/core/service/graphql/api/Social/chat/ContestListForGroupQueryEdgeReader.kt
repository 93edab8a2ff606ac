/*
 * Reader callback that builds a single Edge from a response reader by delegating to Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryEdgeReader : Function1<ResponseReader,
    ContestListForGroupQuery.Edge> {
  override
  fun invoke(reader: ResponseReader): ContestListForGroupQuery.Edge =
      ContestListForGroupQuery.Edge.invoke(reader)
}
