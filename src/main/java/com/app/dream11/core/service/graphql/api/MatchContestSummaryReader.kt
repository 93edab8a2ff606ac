/*
 * Function object that turns a ResponseReader into a ContestSummary; it calls
 * ContestSummary.invoke, the same call ContestSummaryFieldMapper makes.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchContestSummaryReader : (ResponseReader) -> ContestSummary {
  override fun invoke(reader: ResponseReader): ContestSummary = ContestSummary.invoke(reader)
}
