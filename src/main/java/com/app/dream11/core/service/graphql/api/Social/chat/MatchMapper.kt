/*
 * Adapts Apollo's ResponseFieldMapper by passing the reader to DynamicContestChatCardQuery.Match's
 * invoke, returning the result as Any?.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      DynamicContestChatCardQuery.Match.invoke(responseReader)
}
