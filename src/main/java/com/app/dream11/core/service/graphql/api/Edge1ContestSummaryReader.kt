/*
 * Wraps ContestSummary1.invoke in a stateless singleton Function1, so one shared object can parse
 * ContestSummary1 from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1ContestSummaryReader : Function1<ResponseReader, ContestSummary1> {
  override fun invoke(reader: ResponseReader): ContestSummary1 = ContestSummary1.invoke(reader)
}
