package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts AccountQuery.CashBonus's reader factory to the ResponseFieldMapper interface.
 */
internal class CashBonusMapper : ResponseFieldMapper<AccountQuery.CashBonus> {
  public override fun map(responseReader: ResponseReader): AccountQuery.CashBonus =
      AccountQuery.CashBonus.invoke(responseReader)
}
