package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Delegates to ContestSummary.invoke; this class holds no parsing of its own and no state.
 */
class ContestSummaryMapper : onLaunch<MyMatchesCarouselQuery.ContestSummary> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.ContestSummary =
      MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
}
