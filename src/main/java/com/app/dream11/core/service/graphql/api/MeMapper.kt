package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts AccountQuery.Me's reader factory to the ResponseFieldMapper interface.
 */
internal class MeMapper : ResponseFieldMapper<AccountQuery.Me> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Me =
      AccountQuery.Me.invoke(responseReader)
}
