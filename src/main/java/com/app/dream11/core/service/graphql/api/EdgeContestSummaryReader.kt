/*
 * A stateless function object, usable wherever a ResponseReader-to-ContestSummary lambda is
 * expected, that leaves all parsing to ContestSummary.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeContestSummaryReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.ContestSummary> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.ContestSummary =
      MyMatchesCarouselQuery.ContestSummary.invoke(reader)
}
