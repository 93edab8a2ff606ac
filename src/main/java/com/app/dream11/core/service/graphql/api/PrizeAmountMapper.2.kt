/*
 * Builds a PrizeAmount from a ResponseReader for the Apollo response-parsing API.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PrizeAmount
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PrizeAmountMapper : ResponseFieldMapper<PrizeAmount> {
  /**
   * Reads no fields itself and hands the reader to PrizeAmount.invoke.
   */
  public override fun map(responseReader: ResponseReader): PrizeAmount =
      PrizeAmount.invoke(responseReader)
}
