package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts AccountQuery.Bonus's reader factory to the ResponseFieldMapper interface.
 */
internal class BonusMapper : ResponseFieldMapper<AccountQuery.Bonus> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Bonus =
      AccountQuery.Bonus.invoke(responseReader)
}
