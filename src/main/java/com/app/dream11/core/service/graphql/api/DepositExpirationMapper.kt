package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the DepositExpiration reader factory to the ResponseFieldMapper interface.
 */
internal class DepositExpirationMapper : ResponseFieldMapper<AccountQuery.DepositExpiration> {
  public override fun map(responseReader: ResponseReader): AccountQuery.DepositExpiration =
      AccountQuery.DepositExpiration.invoke(responseReader)
}
