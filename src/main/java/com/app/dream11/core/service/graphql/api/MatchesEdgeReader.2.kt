/*
 * Builds an Edge from a response reader by delegating to Edge.invoke, so the parse is usable as a
 * plain function.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

object MatchesEdgeReader : Function1<ResponseReader, Edge> {
  override fun invoke(reader: ResponseReader): Edge = Edge.invoke(reader)
}
