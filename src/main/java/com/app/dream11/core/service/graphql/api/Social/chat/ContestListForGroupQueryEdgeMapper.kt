/*
 * Turns a response reader into a single Edge by calling Edge.invoke, offered through the
 * ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryEdgeMapper : ResponseFieldMapper<ContestListForGroupQuery.Edge> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Edge =
      ContestListForGroupQuery.Edge.invoke(responseReader)
}
