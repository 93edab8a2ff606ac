package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list element as a nested CashBonusExpiration object.
internal object AccountCashBonusExpirationReader : Function1<ResponseReader.ListItemReader, AccountQuery.CashBonusExpiration> {
  /**
   * The list reader yields raw items, so each must be opened as an object first.
   */
  public override operator fun invoke(reader: ResponseReader.ListItemReader): AccountQuery.CashBonusExpiration =
      reader.readObject(AccountCashBonusExpirationItemReader)
}
