package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a PrizeAmount object, delegating all field reading to PrizeAmount.invoke.
 */
class PrizeAmountMapper : ResponseMapper<ContestShareQuery.PrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(responseReader)
}
