/*
 * Builds an Artwork3 from the current response object by delegating to
 * OffersQuery.Artwork3.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionFeedBannerArtworkReader : ((ResponseReader) -> OffersQuery.Artwork3) {
  override fun invoke(reader: ResponseReader): OffersQuery.Artwork3 =
      OffersQuery.Artwork3.invoke(reader)
}
