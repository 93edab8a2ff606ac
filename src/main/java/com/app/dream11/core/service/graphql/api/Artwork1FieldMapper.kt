package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps a response reader to Artwork1 by delegating to its invoke factory.
 */
class Artwork1FieldMapper : onLaunch<OffersQuery.Artwork1> {
  override fun map(responseReader: onStateChanged): OffersQuery.Artwork1 =
      OffersQuery.Artwork1.invoke(responseReader)
}
