/*
 * Builds a PromotionFeedBanner from the current response object by delegating all field reading to
 * OffersQuery.PromotionFeedBanner.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SitePromotionFeedBannerReader : ((ResponseReader) -> OffersQuery.PromotionFeedBanner) {
  override fun invoke(reader: ResponseReader): OffersQuery.PromotionFeedBanner =
      OffersQuery.PromotionFeedBanner.invoke(reader)
}
