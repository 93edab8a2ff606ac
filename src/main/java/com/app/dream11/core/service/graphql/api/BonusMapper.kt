/*
 * Implements ResponseFieldMapper for AccountQuery.Bonus; map keeps no state and returns whatever
 * Bonus's companion invoke builds from the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class BonusMapper : ResponseFieldMapper<AccountQuery.Bonus> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Bonus =
      AccountQuery.Bonus.invoke(responseReader)
}
