/*
 * ResponseFieldMapper counterpart to AccountDepositedBalanceReader; both pass the ResponseReader
 * to AccountQuery.DepositedBalance's companion invoke and return what it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class DepositedBalanceMapper : ResponseFieldMapper<AccountQuery.DepositedBalance> {
  public override fun map(responseReader: ResponseReader): AccountQuery.DepositedBalance =
      AccountQuery.DepositedBalance.invoke(responseReader)
}
