package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of the CurrentPrizeAmount reader, for callers that need an ResponseFieldMapper instance.
 */
class CurrentPrizeAmountMapper : ResponseFieldMapper<ContestItem.CurrentPrizeAmount> {
  public override
  fun map(responseReader: ResponseReader): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount(responseReader)
}
