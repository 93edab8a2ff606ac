package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps a response reader to AsGIF by delegating to its invoke factory.
 */
class AsGIFFieldMapper : onLaunch<OffersQuery.AsGIF> {
  override fun map(responseReader: onStateChanged): OffersQuery.AsGIF = OffersQuery.AsGIF.invoke(responseReader)
}
