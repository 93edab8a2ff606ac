/*
 * Turns a ResponseReader into AccountQuery.CashBonusExpiration through its companion invoke;
 * AccountCashBonusExpirationReader passes this object to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountCashBonusExpirationItemReader : Function1<ResponseReader, AccountQuery.CashBonusExpiration> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.CashBonusExpiration =
      AccountQuery.CashBonusExpiration.invoke(reader)
}
