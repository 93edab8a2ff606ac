/*
 * ResponseFieldMapper form of the conversion AccountBlockedCashBonusReader performs: both hand the
 * ResponseReader to AccountQuery.BlockedCashBonus's companion invoke and return its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class BlockedCashBonusMapper : ResponseFieldMapper<AccountQuery.BlockedCashBonus> {
  public override fun map(responseReader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(responseReader)
}
