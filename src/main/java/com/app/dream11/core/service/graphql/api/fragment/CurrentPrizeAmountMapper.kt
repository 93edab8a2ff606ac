package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Mapper form of the CurrentPrizeAmount reader, for callers that need an onLaunch instance.
 */
class CurrentPrizeAmountMapper : onLaunch<ContestItem.CurrentPrizeAmount> {
  public override
  fun map(responseReader: onStateChanged): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount(responseReader)
}
