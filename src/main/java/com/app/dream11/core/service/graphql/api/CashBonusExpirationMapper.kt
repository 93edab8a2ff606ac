package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the CashBonusExpiration reader factory to the ResponseFieldMapper interface for
 * standalone use.
 */
internal class CashBonusExpirationMapper : ResponseFieldMapper<AccountQuery.CashBonusExpiration> {
  public override fun map(responseReader: ResponseReader): AccountQuery.CashBonusExpiration =
      AccountQuery.CashBonusExpiration.invoke(responseReader)
}
