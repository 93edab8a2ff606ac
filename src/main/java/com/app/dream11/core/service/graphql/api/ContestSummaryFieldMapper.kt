/*
 * Lets Apollo build a ContestSummary from a response: map forwards the ResponseReader to
 * ContestSummary.invoke, so the parsing rules live in that call, not here.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestSummaryFieldMapper : ResponseFieldMapper<ContestSummary> {
  override fun map(responseReader: ResponseReader): ContestSummary =
      ContestSummary.invoke(responseReader)
}
