package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps a whole response reader to Artwork by delegating to its invoke factory.
 */
class ArtworkFieldMapper : onLaunch<OffersQuery.Artwork> {
  override fun map(responseReader: onStateChanged): OffersQuery.Artwork =
      OffersQuery.Artwork.invoke(responseReader)
}
