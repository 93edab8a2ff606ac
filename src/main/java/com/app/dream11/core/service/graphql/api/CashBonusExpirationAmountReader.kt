/*
 * Function1 singleton that builds AccountQuery.Amount from a ResponseReader; AmountMapper makes
 * the same companion invoke call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusExpirationAmountReader : Function1<ResponseReader, AccountQuery.Amount> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(reader)
}
