/*
 * Gives Apollo a ResponseFieldMapper for CurrentPrizeAmount: map delegates the whole read to
 * ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke and returns the object that call produces.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object CurrentPrizeAmountMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.CurrentPrizeAmount> {
  override
      fun
      map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.CurrentPrizeAmount = ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke(responseReader)
}
