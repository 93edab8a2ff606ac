/*
 * Function object that builds a ContestShareQuery PrizeAmount from a ResponseReader by delegating
 * entirely to PrizeAmount.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.PrizeAmount
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestPrizeAmountReader : Function1<ResponseReader, PrizeAmount> {
  override fun invoke(reader: ResponseReader): PrizeAmount = PrizeAmount.invoke(reader)
}
