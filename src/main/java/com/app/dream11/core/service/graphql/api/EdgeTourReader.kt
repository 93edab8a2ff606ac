/*
 * Wraps Tour.invoke in a stateless singleton Function1, so a ResponseReader can be parsed into a
 * Tour.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeTourReader : Function1<ResponseReader, Tour> {
  override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
}
