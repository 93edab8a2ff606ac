package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps a response reader to Artwork2 by delegating to its invoke factory.
 */
class Artwork2FieldMapper : onLaunch<OffersQuery.Artwork2> {
  override fun map(responseReader: onStateChanged): OffersQuery.Artwork2 =
      OffersQuery.Artwork2.invoke(responseReader)
}
