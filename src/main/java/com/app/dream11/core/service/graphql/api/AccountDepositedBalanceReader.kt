/*
 * Stateless Function1 singleton that maps a ResponseReader to AccountQuery.DepositedBalance and
 * leaves all parsing to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountDepositedBalanceReader : Function1<ResponseReader, AccountQuery.DepositedBalance> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.DepositedBalance =
      AccountQuery.DepositedBalance.invoke(reader)
}
