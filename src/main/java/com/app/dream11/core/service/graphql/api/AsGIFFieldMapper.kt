package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Maps a response reader to AsGIF by delegating to its invoke factory.
 */
class AsGIFFieldMapper : onLaunch<OffersQuery.AsGIF> {
  override fun map(responseReader: onStateChanged): OffersQuery.AsGIF = OffersQuery.AsGIF.invoke(responseReader)
}
