package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper for EntryFee; it holds no state and defers parsing to the companion invoke.
 */
public class EntryFeeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EntryFee> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.EntryFee =
      ShmeUpcomingMatchesQuery.EntryFee.invoke(responseReader)
}
