package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts AccountQuery.Account's reader factory to the ResponseFieldMapper interface.
 */
internal class AccountMapper : ResponseFieldMapper<AccountQuery.Account> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Account =
      AccountQuery.Account.invoke(responseReader)
}
