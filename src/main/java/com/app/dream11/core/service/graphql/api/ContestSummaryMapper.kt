package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Delegates to ContestSummary.invoke; this class holds no parsing of its own and no state.
 */
class ContestSummaryMapper : onLaunch<MyMatchesCarouselQuery.ContestSummary> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.ContestSummary =
      MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
}
