/*
 * Function1 object that produces AccountQuery.WinningBalance from a ResponseReader and leaves all
 * the work to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountWinningBalanceReader : Function1<ResponseReader, AccountQuery.WinningBalance> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.WinningBalance =
      AccountQuery.WinningBalance.invoke(reader)
}
