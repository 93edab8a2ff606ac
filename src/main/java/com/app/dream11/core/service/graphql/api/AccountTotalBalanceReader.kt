/*
 * Function1 object that produces AccountQuery.TotalBalance from a ResponseReader and leaves all
 * the work to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountTotalBalanceReader : Function1<ResponseReader, AccountQuery.TotalBalance> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.TotalBalance =
      AccountQuery.TotalBalance.invoke(reader)
}
