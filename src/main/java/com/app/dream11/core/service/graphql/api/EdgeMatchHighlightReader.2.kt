/*
 * Wraps MatchHighlight.invoke in a stateless singleton Function1, so one shared object can parse a
 * MatchHighlight from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeMatchHighlightReader : Function1<ResponseReader, MatchHighlight> {
  override fun invoke(reader: ResponseReader): MatchHighlight =
      MatchHighlight.invoke(reader)
}
