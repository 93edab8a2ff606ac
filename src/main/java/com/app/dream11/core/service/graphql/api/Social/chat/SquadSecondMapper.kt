/*
 * Maps a GraphQL response reader into MatchListForGroupQuery.SquadSecond by calling its invoke
 * factory, typed as Any?.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadSecondMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): Any? =
      MatchListForGroupQuery.SquadSecond.invoke(responseReader)
}
