package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the BlockedCashBonus reader factory to the ResponseFieldMapper interface.
 */
internal class BlockedCashBonusMapper : ResponseFieldMapper<AccountQuery.BlockedCashBonus> {
  public override fun map(responseReader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(responseReader)
}
