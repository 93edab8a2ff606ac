package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Function object so the nested TotalBalance read can be passed by reference.
 */
internal object AccountTotalBalanceReader : Function1<ResponseReader, AccountQuery.TotalBalance> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.TotalBalance =
      AccountQuery.TotalBalance.invoke(reader)
}
