/*
 * Exposes ContestSummary parsing as an Apollo ResponseFieldMapper; map does no reading itself and
 * passes the whole reader to ContestSummary.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestSummaryMapper : ResponseFieldMapper<MyMatchesCarouselQuery.ContestSummary> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.ContestSummary =
      MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
}
