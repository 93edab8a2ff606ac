/*
 * Function object that reads one Edge via Edge.invoke; MatchListEdgesReader applies it to each
 * item of an edges list.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeReader : Function1<ResponseReader, Edge> {
  public override fun invoke(reader: ResponseReader): Edge = Edge.invoke(reader)
}
