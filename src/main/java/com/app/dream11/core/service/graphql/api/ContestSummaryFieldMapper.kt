package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.ContestSummary
import o.onLaunch
import o.onStateChanged

/**
 * Field mapper that builds a ContestSummary by delegating entirely to ContestSummary.invoke.
 */
class ContestSummaryFieldMapper : onLaunch<ContestSummary> {
  override fun map(responseReader: onStateChanged): ContestSummary =
      ContestSummary.invoke(responseReader)
}
