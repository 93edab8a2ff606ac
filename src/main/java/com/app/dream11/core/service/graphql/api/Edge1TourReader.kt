/*
 * Builds one Tour1 from a response object by delegating to Tour1.invoke, giving it the shape of a
 * reader function value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1TourReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour1> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour1 =
      ShmeUpcomingMatchesQuery.Tour1.invoke(reader)
}
