package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.ContestSummary
import o.onStateChanged

/**
 * Reads one ContestSummary object; all parsing lives in ContestSummary.invoke.
 */
internal object MatchContestSummaryReader : (onStateChanged) -> ContestSummary {
  override fun invoke(reader: onStateChanged): ContestSummary = ContestSummary.invoke(reader)
}
