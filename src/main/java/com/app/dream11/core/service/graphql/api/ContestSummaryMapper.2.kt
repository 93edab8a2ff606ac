/*
 * Wraps ShmeUpcomingMatchesQuery.ContestSummary.invoke in Apollo's ResponseFieldMapper interface,
 * so map turns the given reader into a ContestSummary with no work of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ContestSummaryMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary> {
  override
      fun
      map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary = ShmeUpcomingMatchesQuery.ContestSummary.invoke(responseReader)
}
