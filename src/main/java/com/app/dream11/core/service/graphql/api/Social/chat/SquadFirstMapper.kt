/*
 * Maps a GraphQL response reader into MatchListForGroupQuery.SquadFirst by calling its invoke
 * factory, typed as Any?.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadFirstMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): Any? =
      MatchListForGroupQuery.SquadFirst.invoke(responseReader)
}
