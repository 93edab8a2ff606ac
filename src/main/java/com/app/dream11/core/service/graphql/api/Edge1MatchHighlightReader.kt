/*
 * Wraps MatchHighlight1.invoke in a stateless singleton Function1, so one shared object can parse
 * MatchHighlight1 from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1MatchHighlightReader : Function1<ResponseReader, MatchHighlight1> {
  override fun invoke(reader: ResponseReader): MatchHighlight1 = MatchHighlight1.invoke(reader)
}
