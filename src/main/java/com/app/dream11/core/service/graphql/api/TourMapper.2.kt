/*
 * Builds a Tour for the o.ResponseMapper interface by delegating all reading to Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

class TourMapper : ResponseMapper<MyMatchesCarouselQuery.Tour> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Tour = MyMatchesCarouselQuery.Tour.invoke(responseReader)
}
