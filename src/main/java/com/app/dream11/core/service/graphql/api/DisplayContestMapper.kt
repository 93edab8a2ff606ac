/*
 * Provides Apollo's ResponseFieldMapper for DisplayContest: map passes the reader straight to
 * ShmeUpcomingMatchesQuery.DisplayContest.invoke and returns the contest it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DisplayContestMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.DisplayContest> {
  override
      fun
      map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.DisplayContest = ShmeUpcomingMatchesQuery.DisplayContest.invoke(responseReader)
}
