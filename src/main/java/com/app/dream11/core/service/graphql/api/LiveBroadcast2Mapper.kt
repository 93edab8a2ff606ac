/*
 * Lets Apollo map a LiveBroadcast2 response field by passing the whole response reader straight to
 * the LiveBroadcast2 companion factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class LiveBroadcast2Mapper : ResponseFieldMapper<`ShmeUpcomingMatchesQuery`.LiveBroadcast2> {
  override fun map(responseReader: ResponseReader): `ShmeUpcomingMatchesQuery`.LiveBroadcast2 =
      `ShmeUpcomingMatchesQuery`.LiveBroadcast2.invoke(responseReader)
}
