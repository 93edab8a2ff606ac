package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one Squad object; the per-item reader for squad lists.
 */
internal object MatchSquadItemReader : (onStateChanged) -> Squad {
  override fun invoke(reader: onStateChanged): Squad = Squad.invoke(reader)
}
