/*
 * Adapts Apollo's ResponseFieldMapper by passing the reader to
 * DynamicContestChatCardQuery.EffectiveEntryFee's invoke and returning that result as Any?.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EffectiveEntryFeeMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      DynamicContestChatCardQuery.EffectiveEntryFee.invoke(responseReader)
}
