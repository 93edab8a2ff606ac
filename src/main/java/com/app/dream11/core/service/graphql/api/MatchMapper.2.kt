/*
 * Lets Apollo map a Match response field by passing the whole response reader directly to the
 * Match companion factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchMapper : ResponseFieldMapper<`ShmeUpcomingMatchesQuery`.Match> {
  override fun map(responseReader: ResponseReader): `ShmeUpcomingMatchesQuery`.Match =
      `ShmeUpcomingMatchesQuery`.Match.invoke(responseReader)
}
