/*
 * Adapts Apollo's ResponseFieldMapper by passing the reader to
 * DynamicContestChatCardQuery.Contest's invoke and returning that result untyped as Any?.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      DynamicContestChatCardQuery.Contest.invoke(responseReader)
}
