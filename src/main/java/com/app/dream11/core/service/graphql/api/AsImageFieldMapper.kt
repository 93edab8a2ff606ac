package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Maps a response reader to AsImage by delegating to its invoke factory.
 */
class AsImageFieldMapper : onLaunch<OffersQuery.AsImage> {
  override fun map(responseReader: onStateChanged): OffersQuery.AsImage = OffersQuery.AsImage.invoke(responseReader)
}
