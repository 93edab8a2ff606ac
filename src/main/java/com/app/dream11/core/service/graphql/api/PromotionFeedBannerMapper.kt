/*
 * Exposes PromotionFeedBanner parsing as a ResponseFieldMapper; map forwards the reader to
 * PromotionFeedBanner.invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionFeedBannerMapper : ResponseFieldMapper<OffersQuery.PromotionFeedBanner> {
  override fun map(responseReader: ResponseReader): OffersQuery.PromotionFeedBanner =
      OffersQuery.PromotionFeedBanner.invoke(responseReader)
}
