/*
 * Builds an EntryFee from a ResponseReader through ShmeUpcomingMatchesQuery.EntryFee.invoke,
 * packaged as a Function1 so it can be passed as a reading function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestEntryFeeReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.EntryFee> {
  override
      fun
      invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
      ShmeUpcomingMatchesQuery.EntryFee = ShmeUpcomingMatchesQuery.EntryFee.invoke(reader)
}
