package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one ContestSummary object; all parsing lives in ContestSummary.invoke.
 */
internal object MatchContestSummaryReader : (onStateChanged) -> ContestSummary {
  override fun invoke(reader: onStateChanged): ContestSummary = ContestSummary.invoke(reader)
}
