/*
 * Reads one list element as an Artwork3 by handing PromotionFeedBannerArtworkReader to the list
 * item reader's readObject call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionFeedBannerArtworkObjectReader :
    ((ResponseReader.ListItemReader) -> OffersQuery.Artwork3) {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Artwork3 =
      reader.readObject(PromotionFeedBannerArtworkReader)
}
