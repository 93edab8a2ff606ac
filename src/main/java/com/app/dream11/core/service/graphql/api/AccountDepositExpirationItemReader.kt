/*
 * Turns a ResponseReader into AccountQuery.DepositExpiration through its companion invoke;
 * AccountDepositExpirationReader passes this object to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountDepositExpirationItemReader : Function1<ResponseReader, AccountQuery.DepositExpiration> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.DepositExpiration =
      AccountQuery.DepositExpiration.invoke(reader)
}
