/*
 * Stateless Function1 that builds AccountQuery.CashBonus from a ResponseReader by calling that
 * type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountCashBonusReader : Function1<ResponseReader, AccountQuery.CashBonus> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.CashBonus =
      AccountQuery.CashBonus.invoke(reader)
}
