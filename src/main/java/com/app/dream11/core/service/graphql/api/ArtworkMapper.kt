package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Hands the whole read to MyMatchesCarouselQuery.Artwork.invoke, so field parsing lives in one
 * place.
 */
class ArtworkMapper : onLaunch<MyMatchesCarouselQuery.Artwork> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Artwork =
      MyMatchesCarouselQuery.Artwork.invoke(responseReader)
}
