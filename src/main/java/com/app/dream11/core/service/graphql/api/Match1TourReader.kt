/*
 * Builds a Tour3 from a response reader via Tour3.invoke, and is declared with a nullable result
 * type.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour3
import com.apollographql.apollo.api.internal.ResponseReader

object Match1TourReader : Function1<ResponseReader, Tour3?> {
  override fun invoke(reader: ResponseReader): Tour3? = Tour3.invoke(reader)
}
