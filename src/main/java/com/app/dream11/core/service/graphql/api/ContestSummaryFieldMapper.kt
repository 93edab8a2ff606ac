package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Field mapper that builds a ContestSummary by delegating entirely to ContestSummary.invoke.
 */
class ContestSummaryFieldMapper : onLaunch<ContestSummary> {
  override fun map(responseReader: onStateChanged): ContestSummary =
      ContestSummary.invoke(responseReader)
}
