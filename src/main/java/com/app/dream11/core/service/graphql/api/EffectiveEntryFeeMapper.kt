/*
 * Apollo field mapper for EffectiveEntryFee: map hands the reader straight to
 * EffectiveEntryFee.invoke, so the fields read and their order are set there.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EffectiveEntryFeeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.EffectiveEntryFee =
      ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(responseReader)
}
