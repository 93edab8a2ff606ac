/*
 * Implements Apollo's ResponseFieldMapper for AccountQuery.Account by forwarding the reader to
 * Account's companion invoke; an instance holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class AccountMapper : ResponseFieldMapper<AccountQuery.Account> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Account =
      AccountQuery.Account.invoke(responseReader)
}
