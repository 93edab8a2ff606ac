/*
 * Stateless Function1 singleton that turns a ResponseReader into AccountQuery.BlockedWinnings by
 * handing it to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountBlockedWinningsReader : Function1<ResponseReader, AccountQuery.BlockedWinnings> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.BlockedWinnings =
      AccountQuery.BlockedWinnings.invoke(reader)
}
