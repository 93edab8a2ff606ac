package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a PromotionFeedBanner response object by delegating to
 * OffersQuery.PromotionFeedBanner.invoke.
 */
class PromotionFeedBannerMapper : ResponseFieldMapper<OffersQuery.PromotionFeedBanner> {
  override fun map(responseReader: ResponseReader): OffersQuery.PromotionFeedBanner =
      OffersQuery.PromotionFeedBanner.invoke(responseReader)
}
