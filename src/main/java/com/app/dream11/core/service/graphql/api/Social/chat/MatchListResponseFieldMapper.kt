/*
 * Maps a GraphQL response reader into MatchListForGroupQuery.Data by calling its invoke factory,
 * typed loosely as Any?.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchListResponseFieldMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): Any? =
      MatchListForGroupQuery.Data.invoke(responseReader)
}
