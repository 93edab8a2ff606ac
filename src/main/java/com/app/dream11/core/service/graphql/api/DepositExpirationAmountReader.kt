/*
 * Function1 singleton that builds AccountQuery.Amount1 from a ResponseReader; Amount1Mapper makes
 * the same companion invoke call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositExpirationAmountReader : Function1<ResponseReader, AccountQuery.Amount1> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.Amount1 =
      AccountQuery.Amount1.invoke(reader)
}
