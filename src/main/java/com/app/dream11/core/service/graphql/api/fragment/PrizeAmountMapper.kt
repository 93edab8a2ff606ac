/*
 * ResponseFieldMapper wrapper for PrizeAmount; map forwards the reader to the PrizeAmount
 * constructor and returns the new instance unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PrizeAmountMapper : ResponseFieldMapper<ContestItem.PrizeAmount> {
  public override fun map(responseReader: ResponseReader): ContestItem.PrizeAmount =
      ContestItem.PrizeAmount(responseReader)
}
