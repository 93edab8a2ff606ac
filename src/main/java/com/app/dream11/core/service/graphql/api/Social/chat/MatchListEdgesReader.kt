/*
 * Reads one edges-list item: readObject opens it as an object, then EdgeReader builds the Edge
 * from it.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListEdgesReader : Function1<ResponseReader.ListItemReader, Edge> {
  public override fun invoke(reader: ResponseReader.ListItemReader): Edge = reader.readObject(EdgeReader)
}
