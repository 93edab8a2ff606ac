package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts AccountQuery.Amount's reader factory to the ResponseFieldMapper interface.
 */
internal class AmountMapper : ResponseFieldMapper<AccountQuery.Amount> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(responseReader)
}
