package com.app.dream11.core.service.graphql.api.fragment

import o.onLaunch
import o.onStateChanged

/**
 * Mapper form of the CurrentPrizeAmount reader, for callers that need an onLaunch instance.
 */
class CurrentPrizeAmountMapper : onLaunch<ContestItem.CurrentPrizeAmount> {
  public override
  fun map(responseReader: onStateChanged): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount(responseReader)
}
