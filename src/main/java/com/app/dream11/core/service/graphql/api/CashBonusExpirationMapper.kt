/*
 * ResponseFieldMapper counterpart to AccountCashBonusExpirationItemReader: both convert a
 * ResponseReader into AccountQuery.CashBonusExpiration by calling the same companion invoke of
 * that type.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class CashBonusExpirationMapper : ResponseFieldMapper<AccountQuery.CashBonusExpiration> {
  public override fun map(responseReader: ResponseReader): AccountQuery.CashBonusExpiration =
      AccountQuery.CashBonusExpiration.invoke(responseReader)
}
