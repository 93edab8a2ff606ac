/*
 * ResponseFieldMapper for AccountQuery.Amount whose map passes the reader straight to Amount's
 * companion invoke, the same call CashBonusExpirationAmountReader makes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class AmountMapper : ResponseFieldMapper<AccountQuery.Amount> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(responseReader)
}
