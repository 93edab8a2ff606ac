/*
 * ResponseFieldMapper counterpart to AccountDepositExpirationItemReader: both turn a
 * ResponseReader into AccountQuery.DepositExpiration through that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class DepositExpirationMapper : ResponseFieldMapper<AccountQuery.DepositExpiration> {
  public override fun map(responseReader: ResponseReader): AccountQuery.DepositExpiration =
      AccountQuery.DepositExpiration.invoke(responseReader)
}
