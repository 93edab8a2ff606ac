/*
 * Lets Apollo map a LiveBroadcast1 response field by passing the whole response reader straight to
 * the LiveBroadcast1 companion factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class LiveBroadcast1Mapper : ResponseFieldMapper<`ShmeUpcomingMatchesQuery`.LiveBroadcast1> {
  override fun map(responseReader: ResponseReader): `ShmeUpcomingMatchesQuery`.LiveBroadcast1 =
      `ShmeUpcomingMatchesQuery`.LiveBroadcast1.invoke(responseReader)
}
