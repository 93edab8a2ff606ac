/*
 * Maps a response to a MatchListForGroupQuery Edge; map passes the reader to Edge.invoke, as the
 * EdgeReader object also does.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<Edge> {
  public override fun map(responseReader: ResponseReader): Edge = Edge.invoke(responseReader)
}
