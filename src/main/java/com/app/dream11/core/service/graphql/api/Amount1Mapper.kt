/*
 * ResponseFieldMapper for AccountQuery.Amount1 whose map passes the reader straight to Amount1's
 * companion invoke, the same call DepositExpirationAmountReader makes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class Amount1Mapper : ResponseFieldMapper<AccountQuery.Amount1> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Amount1 =
      AccountQuery.Amount1.invoke(responseReader)
}
