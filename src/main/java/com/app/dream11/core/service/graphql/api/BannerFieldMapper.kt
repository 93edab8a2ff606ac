package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Maps a response reader to Banner by delegating to its invoke factory.
 */
class BannerFieldMapper : onLaunch<OffersQuery.Banner> {
  override fun map(responseReader: onStateChanged): OffersQuery.Banner = OffersQuery.Banner.invoke(responseReader)
}
