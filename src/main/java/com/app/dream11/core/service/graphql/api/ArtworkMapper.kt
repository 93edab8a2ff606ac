/*
 * Adapts MyMatchesCarouselQuery.Artwork parsing to Apollo's ResponseFieldMapper interface by
 * handing each reader straight to Artwork.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtworkMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Artwork> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Artwork =
      MyMatchesCarouselQuery.Artwork.invoke(responseReader)
}
