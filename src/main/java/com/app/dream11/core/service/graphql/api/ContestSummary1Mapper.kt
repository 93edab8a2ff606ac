/*
 * Exposes ContestSummary1 parsing as a ResponseFieldMapper, so Apollo can call map and get the
 * object built by ShmeUpcomingMatchesQuery.ContestSummary1.invoke from the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ContestSummary1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary1> {
  override
      fun
      map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary1 = ShmeUpcomingMatchesQuery.ContestSummary1.invoke(responseReader)
}
