/*
 * Lets Apollo map a Match1 response field by passing the whole response reader straight to the
 * Match1 companion factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Match1Mapper : ResponseFieldMapper<`ShmeUpcomingMatchesQuery`.Match1> {
  override fun map(responseReader: ResponseReader): `ShmeUpcomingMatchesQuery`.Match1 =
      `ShmeUpcomingMatchesQuery`.Match1.invoke(responseReader)
}
