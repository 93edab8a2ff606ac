package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PrizeAmount
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a PrizeAmount by delegating parsing to its companion invoke.
 */
class PrizeAmountMapper : onLaunch<PrizeAmount> {
  public override fun map(responseReader: onStateChanged): PrizeAmount =
      PrizeAmount.invoke(responseReader)
}
