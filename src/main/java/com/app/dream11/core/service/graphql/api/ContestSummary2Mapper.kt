/*
 * Exposes ContestSummary2 parsing as a ResponseFieldMapper: map passes the same ResponseReader to
 * ShmeUpcomingMatchesQuery.ContestSummary2.invoke and returns its ContestSummary2 unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ContestSummary2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary2> {
  override
      fun
      map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary2 = ShmeUpcomingMatchesQuery.ContestSummary2.invoke(responseReader)
}
