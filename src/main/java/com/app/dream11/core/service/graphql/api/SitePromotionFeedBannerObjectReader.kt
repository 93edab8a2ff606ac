/*
 * Reads one list element as a PromotionFeedBanner by having the list item reader open it with
 * SitePromotionFeedBannerReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SitePromotionFeedBannerObjectReader :
    ((ResponseReader.ListItemReader) -> OffersQuery.PromotionFeedBanner) {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.PromotionFeedBanner =
      reader.readObject(SitePromotionFeedBannerReader)
}
