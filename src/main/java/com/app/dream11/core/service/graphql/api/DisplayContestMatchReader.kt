/*
 * Builds a Match from a ResponseReader by delegating to ShmeUpcomingMatchesQuery.Match.invoke,
 * exposed as a Function1 that can be passed as a reading function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestMatchReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Match> {
  override
      fun
      invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
      ShmeUpcomingMatchesQuery.Match = ShmeUpcomingMatchesQuery.Match.invoke(reader)
}
