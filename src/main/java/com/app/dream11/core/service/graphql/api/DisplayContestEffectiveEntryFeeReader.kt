/*
 * Builds an EffectiveEntryFee from a ResponseReader by calling
 * ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke, so it can be passed wherever a reading
 * function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestEffectiveEntryFeeReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
  override
      fun
      invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
      ShmeUpcomingMatchesQuery.EffectiveEntryFee = ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(reader)
}
