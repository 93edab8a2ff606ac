package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps a response reader to Artwork3 by delegating to its invoke factory.
 */
class Artwork3FieldMapper : onLaunch<OffersQuery.Artwork3> {
  override fun map(responseReader: onStateChanged): OffersQuery.Artwork3 =
      OffersQuery.Artwork3.invoke(responseReader)
}
