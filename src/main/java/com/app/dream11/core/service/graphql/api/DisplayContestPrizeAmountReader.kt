/*
 * Builds a PrizeAmount from a ResponseReader through ShmeUpcomingMatchesQuery.PrizeAmount.invoke,
 * wrapped as a Function1 so callers can pass it as a reading function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestPrizeAmountReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.PrizeAmount> {
  override
      fun
      invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
      ShmeUpcomingMatchesQuery.PrizeAmount = ShmeUpcomingMatchesQuery.PrizeAmount.invoke(reader)
}
