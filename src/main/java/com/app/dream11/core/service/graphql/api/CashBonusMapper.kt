/*
 * ResponseFieldMapper for AccountQuery.CashBonus that calls its companion invoke, the same
 * conversion AccountCashBonusReader offers as a Function1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class CashBonusMapper : ResponseFieldMapper<AccountQuery.CashBonus> {
  public override fun map(responseReader: ResponseReader): AccountQuery.CashBonus =
      AccountQuery.CashBonus.invoke(responseReader)
}
