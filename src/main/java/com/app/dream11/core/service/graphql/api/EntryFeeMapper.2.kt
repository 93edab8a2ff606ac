/*
 * Apollo field mapper for EntryFee: map hands the reader straight to EntryFee.invoke, which
 * decides which fields are read and how.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EntryFeeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EntryFee> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.EntryFee =
      ShmeUpcomingMatchesQuery.EntryFee.invoke(responseReader)
}
