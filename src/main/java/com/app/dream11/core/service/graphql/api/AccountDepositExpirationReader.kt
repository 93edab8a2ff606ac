package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list element as a nested DepositExpiration object.
internal object AccountDepositExpirationReader : Function1<ResponseReader.ListItemReader, AccountQuery.DepositExpiration> {
  /**
   * The list reader yields raw items, so each must be opened as an object first.
   */
  public override operator fun invoke(reader: ResponseReader.ListItemReader): AccountQuery.DepositExpiration =
      reader.readObject(AccountDepositExpirationItemReader)
}
