/*
 * Wraps ContestSummary.invoke in a stateless singleton Function1, so one shared object can parse a
 * ContestSummary from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeContestSummaryReader : Function1<ResponseReader, ContestSummary> {
  override fun invoke(reader: ResponseReader): ContestSummary =
      ContestSummary.invoke(reader)
}
