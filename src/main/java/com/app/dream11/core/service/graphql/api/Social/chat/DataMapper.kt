/*
 * Adapts Apollo's ResponseFieldMapper by passing the reader to DynamicContestChatCardQuery.Data's
 * invoke, returning the result as Any?.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      DynamicContestChatCardQuery.Data.invoke(responseReader)
}
