/*
 * Adapts Amount parsing to Apollo's ResponseFieldMapper contract by passing the reader unchanged
 * to ShmeUpcomingMatchesQuery.Amount.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object AmountMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Amount > {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Amount = 
      ShmeUpcomingMatchesQuery.Amount.invoke(responseReader)
}
