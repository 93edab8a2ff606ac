package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Maps a whole response reader to Artwork by delegating to its invoke factory.
 */
class ArtworkFieldMapper : onLaunch<OffersQuery.Artwork> {
  override fun map(responseReader: onStateChanged): OffersQuery.Artwork =
      OffersQuery.Artwork.invoke(responseReader)
}
