package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Hands the whole read to MyMatchesCarouselQuery.Artwork.invoke, so field parsing lives in one
 * place.
 */
class ArtworkMapper : onLaunch<MyMatchesCarouselQuery.Artwork> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Artwork =
      MyMatchesCarouselQuery.Artwork.invoke(responseReader)
}
