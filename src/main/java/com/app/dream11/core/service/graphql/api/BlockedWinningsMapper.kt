/*
 * ResponseFieldMapper form of the conversion AccountBlockedWinningsReader performs: both hand the
 * ResponseReader to AccountQuery.BlockedWinnings's companion invoke and return its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class BlockedWinningsMapper : ResponseFieldMapper<AccountQuery.BlockedWinnings> {
  public override fun map(responseReader: ResponseReader): AccountQuery.BlockedWinnings =
      AccountQuery.BlockedWinnings.invoke(responseReader)
}
