package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the DepositedBalance reader factory to the ResponseFieldMapper interface.
 */
internal class DepositedBalanceMapper : ResponseFieldMapper<AccountQuery.DepositedBalance> {
  public override fun map(responseReader: ResponseReader): AccountQuery.DepositedBalance =
      AccountQuery.DepositedBalance.invoke(responseReader)
}
