/*
 * Wraps the companion invoke of AccountQuery.BlockedCashBonus in a stateless Function1 object that
 * turns a ResponseReader into that model.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountBlockedCashBonusReader : Function1<ResponseReader, AccountQuery.BlockedCashBonus> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(reader)
}
