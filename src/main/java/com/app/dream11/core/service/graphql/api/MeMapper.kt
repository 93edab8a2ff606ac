/*
 * ResponseFieldMapper for AccountQuery.Me whose map makes the same companion invoke call that
 * DataMeReader offers as a Function1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class MeMapper : ResponseFieldMapper<AccountQuery.Me> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Me =
      AccountQuery.Me.invoke(responseReader)
}
