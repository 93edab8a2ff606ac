/*
 * Makes the same Data.invoke call as DataMapper, adapting Apollo's ResponseFieldMapper and
 * returning the parsed query Data as Any?.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RootResponseMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      DynamicContestChatCardQuery.Data.invoke(responseReader)
}
