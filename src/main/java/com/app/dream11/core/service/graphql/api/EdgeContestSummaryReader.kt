package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function-value wrapper around ContestSummary.invoke, for use where a reader lambda is passed.
 */
internal object EdgeContestSummaryReader :
    Function1<onStateChanged, MyMatchesCarouselQuery.ContestSummary> {
  override operator fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.ContestSummary =
      MyMatchesCarouselQuery.ContestSummary.invoke(reader)
}
