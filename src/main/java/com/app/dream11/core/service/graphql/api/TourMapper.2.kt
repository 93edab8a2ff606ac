package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to Tour.invoke; this mapper only adapts the ResponseMapper interface.
 */
class TourMapper : ResponseMapper<MyMatchesCarouselQuery.Tour> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Tour = MyMatchesCarouselQuery.Tour.invoke(responseReader)
}
