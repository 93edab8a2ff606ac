package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Tour
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one Tour object; all parsing lives in Tour.invoke.
 */
internal object MatchTourReader : (onStateChanged) -> Tour {
  override fun invoke(reader: onStateChanged): Tour = Tour.invoke(reader)
}
