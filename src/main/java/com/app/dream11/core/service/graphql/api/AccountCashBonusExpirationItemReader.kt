package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Builds one CashBonusExpiration from a reader already positioned inside the element.
 */
internal object AccountCashBonusExpirationItemReader : Function1<ResponseReader, AccountQuery.CashBonusExpiration> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.CashBonusExpiration =
      AccountQuery.CashBonusExpiration.invoke(reader)
}
