/*
 * Reads a CurrentPrizeAmount as a function of a ResponseReader; like CurrentPrizeAmountMapper, it
 * leaves all parsing to ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestCurrentPrizeAmountReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.CurrentPrizeAmount> {
  override
      fun
      invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
      ShmeUpcomingMatchesQuery.CurrentPrizeAmount = ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke(reader)
}
