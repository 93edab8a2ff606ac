package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the BlockedWinnings reader factory to the ResponseFieldMapper interface.
 */
internal class BlockedWinningsMapper : ResponseFieldMapper<AccountQuery.BlockedWinnings> {
  public override fun map(responseReader: ResponseReader): AccountQuery.BlockedWinnings =
      AccountQuery.BlockedWinnings.invoke(responseReader)
}
